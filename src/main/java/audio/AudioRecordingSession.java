/*
 * Mutable record of a session's state code, callback executor and callback.
 */
package audio;

import java.util.concurrent.Executor;

/** States: 1 configured, 2 started, 3 released. */
public final class AudioRecordingSession {
    public int state = 1;
    public Executor callbackExecutor;
    public app.camera.capture.FutureCallback recordingCallback;
}
