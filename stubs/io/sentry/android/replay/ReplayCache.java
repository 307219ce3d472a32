// Stand-in for Sentry Android replay's io.sentry.android.replay.ReplayCache (recording persistence only).
package io.sentry.android.replay;

import io.sentry.SentryOptions;
import java.io.File;

public class ReplayCache {
    public static final String ONGOING_RECORDING = "rrweb.json";

    public final SentryOptions options;
    public final File replayCacheDir;

    public ReplayCache(SentryOptions options, File replayCacheDir) {
        this.options = options;
        this.replayCacheDir = replayCacheDir;
    }
}
