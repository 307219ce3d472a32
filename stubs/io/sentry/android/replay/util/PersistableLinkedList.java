// Stand-in for Sentry Android replay's io.sentry.android.replay.util.PersistableLinkedList (recordings list persisted to the replay cache).
package io.sentry.android.replay.util;

import io.sentry.ReplayRecording;
import io.sentry.SentryLevel;
import io.sentry.android.replay.ReplayCache;
import java.io.*;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedList;

public class PersistableLinkedList extends LinkedList<ReplayRecording> {
    /** Serializes the list's recordings to the cache's ongoing recording file, so they survive a crash. */
    public static void persistRecordings(PersistableLinkedList list, ReplayRecording recording, ReplayCache cache) {
        ArrayList<ReplayRecording> recordings = new ArrayList<>(list);
        if (!recordings.contains(recording)) {
            recordings.add(recording);
        }
        File file = new File(cache.replayCacheDir, ReplayCache.ONGOING_RECORDING);
        try (Writer writer = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            cache.options.getSerializer().serialize(recordings, writer);
        } catch (Throwable e) {
            cache.options.getLogger().log(SentryLevel.ERROR, "Failed to persist replay recording", e);
        }
    }
}
