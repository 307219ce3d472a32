/*
 * Holds a CameraX and a kind code; start returns that CameraX's initialize future, and the kind is
 * stored but not read here.
 */
package startup;

import androidx.camera.core.CameraX;
import concurrent.ListenableFuture;

/** Kind 4: starts the initialization of its CameraX. */
public final class CameraXInitializer {
    public final CameraX cameraX;
    public final int kind;

    public CameraXInitializer(CameraX cameraX, int kind) {
        this.cameraX = cameraX;
        this.kind = kind;
    }

    public ListenableFuture start() {
        return cameraX.getInitializeFuture();
    }
}
