package preview;

import androidx.camera.core.SurfaceRequest;

/** Texture-view preview: holds the request its surface goes to. */
public final class PreviewViewImpl {
    public SurfaceRequest surfaceRequest;
}
