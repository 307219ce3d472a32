/*
 * Completer that builds the session's encoder synchronously inside attachCompleter, stores it on
 * the session and settles the handle with it; any throwable from the factory fails the handle
 * instead.
 */
package video;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;
import common.Clock;
import futures.Completer;
import futures.CompleterHandle;

/** Creates the session's encoder with the factory and settles the handle with it (or the failure). */
public final class SessionConfigurer implements Completer {
    private final VideoEncoderSession session;
    private final SurfaceRequest request;
    private final Timebase timebase;
    private final Clock clock;
    private final EncoderFactory factory;

    public SessionConfigurer(VideoEncoderSession session, SurfaceRequest request, Timebase timebase, Clock clock, EncoderFactory factory) {
        this.session = session;
        this.request = request;
        this.timebase = timebase;
        this.clock = clock;
        this.factory = factory;
    }

    @Override
    public Object attachCompleter(CompleterHandle handle) {
        try {
            // The encoder is stored on the session before the handle is set, so listeners run by
            // the handle can already read it from the session.
            session.videoEncoder = factory.create(session.executor, timebase, clock);
            handle.set(session.videoEncoder);
        } catch (Throwable t) {
            handle.setException(t);
        }
        // Debug tag only; it is returned whether creation succeeded or failed.
        return "ConfigureVideoEncoderFuture " + session + " " + request;
    }
}
