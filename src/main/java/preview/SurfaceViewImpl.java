/*
 * Per-view state of a surface-view preview: the current surface request, its size and callback,
 * the surface once it exists, and an invalidation flag.
 */
package preview;

import android.util.Size;
import android.view.Surface;
import androidx.camera.core.SurfaceRequest;
import app.dispatch.ScheduleTask;

public final class SurfaceViewImpl {
    public final SurfaceViewHolder host;
    public boolean invalidated;
    public SurfaceRequest request;
    public ScheduleTask callback;
    public Size size;
    public boolean surfaceReady;
    public Surface surface;

    public SurfaceViewImpl(SurfaceViewHolder host) {
        this.host = host;
    }

    /** Tells an unserviced earlier request no surface will come, then clears the request state. */
    public void reset() {
        // Only a request that has not been answered is told no surface will come; the cleared
        // fields let the next request start from empty.
        if (request != null && !request.isServiced()) request.willNotProvideSurface();
        request = null;
        callback = null;
        size = null;
    }

    public boolean hasSurface() {
        return surface != null;
    }
}
