// Stand-in for Sentry Android's io.sentry.android.core.cache.AndroidEnvelopeCache (last-ANR marker only).
package io.sentry.android.core.cache;

import io.sentry.SentryLevel;
import io.sentry.android.core.AnrV2Integration;
import io.sentry.android.core.SentryAndroidOptions;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;

public class AndroidEnvelopeCache {
    public static final String LAST_ANR_REPORT = "last_anr_report";

    /** Writes the hint's ANR timestamp to the options' cache dir, so the same ANR is not reported twice. */
    public static void writeAnrMarker(AndroidEnvelopeCache cache, SentryAndroidOptions options, AnrV2Integration.AnrV2Hint hint) {
        if (options.getCacheDirPath() == null) return;
        try (FileOutputStream out = new FileOutputStream(new File(options.getCacheDirPath(), LAST_ANR_REPORT))) {
            out.write(String.valueOf(hint.timestamp()).getBytes(StandardCharsets.UTF_8));
        } catch (Throwable e) {
            options.getLogger().log(SentryLevel.ERROR, "Error writing the ANR marker to the disk", e);
        }
    }
}
