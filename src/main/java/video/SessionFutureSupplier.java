package video;

import futures.Completer;
import futures.CompleterHandle;

/** Kind 0 keeps the handle that settles with the ready encoder, kind 1 the one that settles on release. */
public final class SessionFutureSupplier implements Completer {
    private final VideoEncoderSession session;
    private final int kind;

    public SessionFutureSupplier(VideoEncoderSession session, int kind) {
        this.session = session;
        this.kind = kind;
    }

    @Override
    public Object attachCompleter(CompleterHandle handle) {
        if (kind == 0) {
            session.encoderCompleter = handle;
            return "ReadyCompleter[" + session + "]";
        }
        session.closeCompleter = handle;
        return "ReleasedCompleter[" + session + "]";
    }
}
