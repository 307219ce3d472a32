// Stand-in for CameraX's androidx.camera.core.impl.utils.futures.AsyncFunction.
package androidx.camera.core.impl.utils.futures;

import concurrent.ListenableFuture;

public interface AsyncFunction {
    ListenableFuture apply(Object input);
}
