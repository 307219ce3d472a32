// Stand-in for CameraX's androidx.camera.core.FocusMeteringAction (no metering points are read).
package androidx.camera.core;

public class FocusMeteringAction {
}
