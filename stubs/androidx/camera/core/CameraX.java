// Stand-in for CameraX's androidx.camera.core.CameraX: there is no camera device here, so
// initialization has nothing to open and completes at once.
package androidx.camera.core;

import androidx.camera.core.impl.utils.futures.Futures;
import concurrent.ListenableFuture;

public class CameraX {
    public ListenableFuture getInitializeFuture() {
        return Futures.immediateFuture(null);
    }
}
