package camera2;

import concurrent.ListenableFuture;
import future.FutureResult;

/** A capture session that is closed first and then released. */
public final class ReleasableSession {
    public boolean closed;
    private final FutureResult released = new FutureResult();

    public void close() {
        closed = true;
    }

    public ListenableFuture release() {
        released.complete(null);
        return released;
    }
}
