package video;

import futures.CompleterHandle;
import java.util.function.Consumer;

/** Kind 3: settles the handle once the camera is done with the provided surface. */
public final class SurfaceCallback implements Consumer<Object> {
    private final CompleterHandle handle;
    public final int kind;

    public SurfaceCallback(CompleterHandle handle, int kind) {
        this.handle = handle;
        this.kind = kind;
    }

    @Override
    public void accept(Object result) {
        handle.set(null);
    }
}
