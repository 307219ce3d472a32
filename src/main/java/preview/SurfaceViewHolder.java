/*
 * Pairs a SurfaceView with its SurfaceViewImpl, which receives this holder as its host when
 * constructed.
 */
package preview;

import android.view.SurfaceView;

public final class SurfaceViewHolder {
    public final SurfaceViewImpl impl;
    public final SurfaceView surfaceView;

    public SurfaceViewHolder(SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        this.impl = new SurfaceViewImpl(this);
    }
}
