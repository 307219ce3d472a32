// Stand-in for CameraX's androidx.camera.core.SurfaceRequest: a request for a surface of a given
// size; the camera (absent here) reports through resultListener once it no longer uses the surface.
package androidx.camera.core;

import android.util.Size;
import android.view.Surface;
import java.util.concurrent.Executor;
import java.util.function.Consumer;

public class SurfaceRequest {
    private final Size resolution;
    private boolean serviced;
    public boolean invalidated;
    public Surface surface;
    public Consumer<Object> resultListener;

    public SurfaceRequest(Size resolution) {
        this.resolution = resolution;
    }

    public boolean isServiced() {
        return serviced;
    }

    public void willNotProvideSurface() {
        serviced = true;
    }

    public Size getResolution() {
        return resolution;
    }

    public boolean invalidate() {
        invalidated = true;
        return true;
    }

    public void provideSurface(Surface surface, Executor executor, Consumer<Object> listener) {
        serviced = true;
        this.surface = surface;
        resultListener = result -> executor.execute(() -> listener.accept(result));
    }
}
