package lifecycle;

import androidx.camera.core.impl.utils.futures.Futures;
import concurrent.ListenableFuture;

/** Camera provider state: CameraX initialization starts after initFuture is done. */
public final class CameraProviderHolder {
    public final Object lock = new Object();
    public ListenableFuture initFuture = Futures.immediateFuture(null);
}
