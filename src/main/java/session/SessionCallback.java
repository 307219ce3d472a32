/*
 * Settles a session after encoder configuration: success sets state 4 and passes the encoder to
 * the ready handle; failure logs, sets state 5 and fails the ready handle.
 */
package session;

import androidx.camera.core.impl.utils.futures.FutureCallback;
import video.VideoEncoderSession;

/** Kind 4: outcome of configuring a VideoEncoderSession; moves it to ready (4) or released (5). */
public final class SessionCallback implements FutureCallback {
    private final VideoEncoderSession session;
    public final int kind;

    public SessionCallback(VideoEncoderSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public void onSuccess(Object result) {
        session.state = 4;
        // Each handle is set by its SessionFutureSupplier and may still be null, so it is checked
        // before use.
        if (session.encoderCompleter != null) session.encoderCompleter.set(result);
    }

    @Override
    public void onFailure(Throwable t) {
        androidx.camera.core.Logger.w("VideoEncoderSession", "VideoEncoder configuration failed.", t);
        session.state = 5;
        if (session.encoderCompleter != null) session.encoderCompleter.setException(t);
        // On failure the release handle settles with null, so anything waiting for release
        // finishes without an error.
        if (session.closeCompleter != null) session.closeCompleter.set(null);
    }
}
