// Stand-in for CameraX's androidx.camera.core.impl.DeferrableSurface.
package androidx.camera.core.impl;

public class DeferrableSurface {
    public boolean closed;

    /**
     * Just sets closed; CameraX's also completes termination when unused.
     */
    public void close() {
        closed = true;
    }

    public static final class SurfaceClosedException extends Exception {
        private final DeferrableSurface surface;

        public SurfaceClosedException(String message, DeferrableSurface surface) {
            super(message);
            this.surface = surface;
        }

        public DeferrableSurface getDeferrableSurface() {
            return surface;
        }
    }
}
