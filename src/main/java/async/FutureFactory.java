package async;

import futures.*;

/** Turns a callback-style completer into a future. */
public final class FutureFactory {
    private FutureFactory() {
    }

    /** A throw from attachCompleter fails the future. */
    public static Resolver create(Completer completer) {
        Resolver future = new Resolver();
        try {
            completer.attachCompleter(new CompleterHandle(future));
        } catch (RuntimeException e) {
            future.completeExceptionally(e);
        }
        return future;
    }
}
