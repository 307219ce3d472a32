// Stand-in for CameraX's androidx.camera.core.impl.Timebase.
package androidx.camera.core.impl;

public enum Timebase {
    UPTIME,
    REALTIME
}
