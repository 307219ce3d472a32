// Stand-in for CameraX's androidx.camera.core.impl.utils.futures.FutureChain.
package androidx.camera.core.impl.utils.futures;

import concurrent.ListenableFuture;
import future.FutureResult;
import java.util.concurrent.Executor;

public class FutureChain extends FutureResult {
    public static FutureChain from(ListenableFuture future) {
        // Always wraps; CameraX's from returns a FutureChain input as is.
        FutureChain chain = new FutureChain();
        chain.follow(future);
        return chain;
    }

    /** Once this succeeds, runs the function on the executor and settles like the future it returns. */
    public FutureChain transformAsync(AsyncFunction function, Executor executor) {
        FutureChain next = new FutureChain();
        Futures.addCallback(this, new FutureCallback() {
            @Override
            public void onSuccess(Object result) {
                try {
                    next.follow(function.apply(result));
                } catch (RuntimeException e) {
                    next.completeExceptionally(e);
                }
            }

            @Override
            public void onFailure(Throwable t) {
                next.completeExceptionally(t);
            }
        }, executor);
        return next;
    }
}
