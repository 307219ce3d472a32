// Stand-in for CameraX's androidx.camera.core.processing.SurfaceEdge.
package androidx.camera.core.processing;

public class SurfaceEdge {
    public int rotationDegrees;
}
