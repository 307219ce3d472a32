// Stand-in for Sentry Android replay's io.sentry.android.replay.util.ExecutorsKt (submitSafely's task body).
package io.sentry.android.replay.util;

import io.sentry.SentryLevel;
import io.sentry.SentryOptions;

public final class ExecutorsKt {
    /** Runs a submitted replay task; a failure is logged with the task name instead of killing the executor. */
    public static void runSafely(Runnable task, SentryOptions options, String taskName) {
        try {
            task.run();
        } catch (Throwable e) {
            options.getLogger().log(SentryLevel.ERROR, "Failed to execute task " + taskName, e);
        }
    }
}
