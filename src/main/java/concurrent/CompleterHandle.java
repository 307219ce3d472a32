package concurrent;

import java.util.concurrent.Executor;

/** Settles the future it was made for; only the first outcome counts. */
public class CompleterHandle {
    public final Resolver future;

    public CompleterHandle(Resolver future) {
        this.future = future;
    }

    public boolean set(Object value) {
        return future.complete(value);
    }

    public boolean setException(Throwable cause) {
        return future.completeExceptionally(cause);
    }

    /** Runs the listener on the executor if the future gets cancelled. */
    public void addCancellationListener(Runnable listener, Executor executor) {
        future.addListener(() -> {
            if (future.isCancelled()) {
                listener.run();
            }
        }, executor);
    }
}
