// Stand-in for CameraX's androidx.camera.core.impl.utils.futures.Futures.
package androidx.camera.core.impl.utils.futures;

import concurrent.ListenableFuture;
import future.FutureResult;
import java.util.concurrent.*;

public final class Futures {
    private Futures() {
    }

    /** Reports the outcome on the executor once the future is done; a cancellation is a failure. */
    public static void addCallback(ListenableFuture future, FutureCallback callback, Executor executor) {
        future.addListener(() -> {
            Object value;
            try {
                value = future.get();
            } catch (ExecutionException e) {
                callback.onFailure(e.getCause());
                return;
            } catch (Exception e) {
                callback.onFailure(e);
                return;
            }
            callback.onSuccess(value);
        }, executor);
    }

    public static FutureResult immediateFuture(Object value) {
        FutureResult future = new FutureResult();
        future.complete(value);
        return future;
    }

    public static FutureResult immediateFailedFuture(Throwable cause) {
        FutureResult future = new FutureResult();
        future.completeExceptionally(cause);
        return future;
    }

    /**
     * Settles like the input, or with the default value when the input is not done within the
     * timeout; then the input is cancelled if cancelInput is set.
     */
    public static FutureResult makeTimeoutFuture(long timeoutMillis, ScheduledExecutorService scheduler, Object defaultValue, boolean cancelInput, ListenableFuture input) {
        FutureResult future = new FutureResult();
        future.follow(input);
        ScheduledFuture<?> timeout = scheduler.schedule(() -> {
            if (future.complete(defaultValue) && cancelInput) {
                input.cancel(true);
            }
        }, timeoutMillis, TimeUnit.MILLISECONDS);
        future.addListener(() -> timeout.cancel(false), Runnable::run);
        return future;
    }

    /** Settles like the input; cancelling the result leaves the input running. */
    public static FutureResult nonCancellationPropagating(ListenableFuture input) {
        FutureResult future = new FutureResult();
        future.follow(input);
        return future;
    }
}
