/*
 * Collects capture options in a mutable bundle and turns them into CaptureOptions. Options can be
 * set directly through getMutableConfig or copied from an existing Config by fromConfig, and build
 * snapshots the bundle into an OptionsBundle.
 */
package app.camera.capture;

import androidx.camera.core.ExtendableBuilder;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.MutableConfig;
import androidx.camera.core.impl.MutableOptionsBundle;
import androidx.camera.core.impl.OptionsBundle;

public final class CaptureOptionsBuilder implements ExtendableBuilder {
    public final MutableOptionsBundle options;

    public CaptureOptionsBuilder() {
        this.options = MutableOptionsBundle.create();
    }

    public static CaptureOptionsBuilder fromConfig(Config frameConfig) {
        CaptureOptionsBuilder builder = new CaptureOptionsBuilder();
        // Only options whose id starts with the capture-request prefix are visited; TaskDispatcher
        // kind 0 copies each match, with its priority and value, into this builder's bundle.
        frameConfig.findOptions("camera2.captureRequest.option.", new TaskDispatcher(0, builder, frameConfig));
        return builder;
    }

    @Override
    public final CaptureOptions build() {
        return new CaptureOptions(OptionsBundle.from(this.options));
    }

    @Override
    public final MutableConfig getMutableConfig() {
        return this.options;
    }
}
