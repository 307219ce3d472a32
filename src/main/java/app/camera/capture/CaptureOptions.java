/*
 * Wraps a camera Config as a ReadableConfig so the options it holds can be read back through
 * getConfig.
 */
package app.camera.capture;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;

public class CaptureOptions implements ReadableConfig {
    public final Config config;

    public CaptureOptions(Config frameConfig) {
        this.config = frameConfig;
    }

    @Override // androidx.camera.core.impl.ReadableConfig
    public final Config getConfig() {
        return this.config;
    }
}
