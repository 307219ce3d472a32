// Stand-in for Sentry Android's io.sentry.android.core.AnrV2Integration (only its ANR hint).
package io.sentry.android.core;

public class AnrV2Integration {
    /** Hint attached to a reported ANR; carries the time the ANR happened. */
    public static final class AnrV2Hint {
        private final long timestamp;

        public AnrV2Hint(long timestamp) {
            this.timestamp = timestamp;
        }

        public long timestamp() {
            return timestamp;
        }
    }
}
