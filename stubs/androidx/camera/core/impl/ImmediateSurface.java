// Stand-in for CameraX's androidx.camera.core.impl.ImmediateSurface.
package androidx.camera.core.impl;

public class ImmediateSurface extends DeferrableSurface {
}
