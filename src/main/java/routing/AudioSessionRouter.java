/*
 * Static registry of audio callback adapters keyed by session id, shared by all callers under the
 * class lock; dispatch copies one session's list under the lock and calls each adapter outside it.
 */
package routing;

import audio.AudioCallbackAdapter;
import java.util.*;
import java.util.concurrent.Executor;

/** Adapters registered per audio session id; dispatch hands a silence change to each. */
public final class AudioSessionRouter {
    private static final Map<Integer, List<AudioCallbackAdapter>> ADAPTERS = new HashMap<>();

    private AudioSessionRouter() {
    }

    public static synchronized void register(int sessionId, Executor executor, AudioCallbackAdapter adapter) {
        ADAPTERS.computeIfAbsent(sessionId, k -> new ArrayList<>()).add(adapter);
    }

    public static synchronized void unregister(int sessionId, AudioCallbackAdapter adapter) {
        List<AudioCallbackAdapter> list = ADAPTERS.get(sessionId);
        if (list != null) list.remove(adapter);
    }

    public static void dispatch(int sessionId, boolean silenced) {
        List<AudioCallbackAdapter> list;
        synchronized (AudioSessionRouter.class) {
            // The copy lets adapters register or unregister while being called without disturbing
            // the loop; an unknown session copies an empty list, so nothing is called.
            list = new ArrayList<>(ADAPTERS.getOrDefault(sessionId, new ArrayList<>()));
        }
        for (AudioCallbackAdapter a : list) a.onSilenced(silenced);
    }
}
