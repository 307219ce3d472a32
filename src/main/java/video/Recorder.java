package video;

import android.content.Context;
import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;
import app.dispatch.DispatchTask;
import common.Clock;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

/** Holds the surface request waiting for an encoder session and hands it to the session on its executor. */
public final class Recorder {
    public SurfaceRequest pendingSurface;
    public Timebase pendingTimebase;
    public VideoEncoderSession session;
    public Context context;
    public Executor executor;
    public EncoderFactory sessionFactory;
    /** Holds the encoder factory the next session is configured with. */
    public final AtomicReference<EncoderFactory> config = new AtomicReference<>();
    public Clock clock;

    public Recorder(Context context, Executor executor, EncoderFactory factory, Clock clock) {
        this.context = context;
        this.executor = executor;
        this.sessionFactory = factory;
        this.clock = clock;
        config.set(factory);
        session = new VideoEncoderSession(context, executor, factory);
    }

    public static Object unwrap(Object config) {
        return config instanceof AtomicReference ? ((AtomicReference<?>) config).get() : config;
    }

    /** Posts the request to the session executor; an already serviced request is skipped unless forced. */
    public void configure(SurfaceRequest request, Timebase timebase, boolean force) {
        if (!force && request.isServiced()) {
            androidx.camera.core.Logger.w("Recorder", "Ignore the SurfaceRequest since it is already served.");
            return;
        }
        executor.execute(new DispatchTask(new SurfaceRequestHandler(this), request, timebase, 3));
    }
}
