package future;

import concurrent.ListenableFuture;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

/** The settable future behind the completer handles, the future chains and Futures' results. */
public class FutureResult extends CompletableFuture<Object> implements ListenableFuture {
    @Override
    public void addListener(Runnable listener, Executor executor) {
        whenComplete((value, failure) -> executor.execute(listener));
    }

    /** Settles this future as the source settles. */
    public void follow(ListenableFuture source) {
        androidx.camera.core.impl.utils.futures.Futures.addCallback(source, new androidx.camera.core.impl.utils.futures.FutureCallback() {
            @Override
            public void onSuccess(Object result) {
                complete(result);
            }

            @Override
            public void onFailure(Throwable t) {
                completeExceptionally(t);
            }
        }, Runnable::run);
    }
}
