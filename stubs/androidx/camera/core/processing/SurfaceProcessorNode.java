// Stand-in for CameraX's androidx.camera.core.processing.SurfaceProcessorNode.
package androidx.camera.core.processing;

import java.util.Map;

public class SurfaceProcessorNode {
    /** Passes the input edge's rotation on to the output edge of the entry. */
    public static void updateOutputRotation(SurfaceProcessorNode node, SurfaceEdge input, Map.Entry entry) {
        ((SurfaceEdge) entry.getValue()).rotationDegrees = input.rotationDegrees;
    }
}
