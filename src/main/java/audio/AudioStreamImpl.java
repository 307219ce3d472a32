/*
 * Audio stream state: atomic started and released flags, a data callback with its executor, the
 * silence adapter and a fixed session id.
 */
package audio;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import video.AudioDataCallback;

public final class AudioStreamImpl {
    public final AtomicBoolean started = new AtomicBoolean();
    public final AtomicBoolean released = new AtomicBoolean();
    public AudioDataCallback callback;
    public Executor executor;
    public AudioCallbackAdapter adapter;
    public final int sessionId;

    public AudioStreamImpl(int sessionId) {
        this.sessionId = sessionId;
    }

    /** Fails once the stream is released. */
    public void prepare() {
        // Only release is checked and started is not read, so prepare succeeds before or after
        // start.
        if (released.get()) throw new IllegalStateException("AudioStream has been released.");
    }
}
