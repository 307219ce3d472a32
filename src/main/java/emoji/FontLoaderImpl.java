package emoji;

import android.content.pm.ProviderInfo;
import java.util.concurrent.Executor;

/** Loads the emoji font on its executor and reports the provider it comes from. */
public final class FontLoaderImpl implements FontLoader {
    public final Object lock = new Object();
    public Executor executor;
    public final ProviderInfo provider;

    public FontLoaderImpl(ProviderInfo provider) {
        this.provider = provider;
    }

    @Override
    public void load(FontLoadCallback callback) {
        Executor runOn;
        synchronized (lock) {
            runOn = executor;
        }
        runOn.execute(() -> callback.onLoaded(provider));
    }
}
