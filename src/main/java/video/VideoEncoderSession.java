/*
 * Mutable state of one encoder session, filled in by its helpers: SessionFutureSupplier stores the
 * two handles, SessionConfigurer sets the encoder, and SessionCallback moves the state to 4 or 5.
 */
package video;

import android.content.Context;
import androidx.camera.core.SurfaceRequest;
import concurrent.Resolver;
import encoder.VideoEncoder;
import futures.CompleterHandle;
import java.util.concurrent.Executor;

/**
 * One encoder set up for one surface request. States: 1 not initialized, 2 initializing,
 * 3 pending release, 4 ready, 5 released (see names.StateNames).
 */
public final class VideoEncoderSession {
    /**
     * Starts at 1, not initialized; StateNames.nameOf turns each value into its name.
     */
    public int state = 1;
    public SurfaceRequest surfaceRequest;
    public Resolver encoderFuture;
    public Resolver closeFuture;
    public CompleterHandle encoderCompleter;
    public CompleterHandle closeCompleter;
    public VideoEncoder videoEncoder;
    public final Context context;
    public final Executor executor;
    public final EncoderFactory encoderFactory;

    public VideoEncoderSession(Context context, Executor executor, EncoderFactory encoderFactory) {
        this.context = context;
        this.executor = executor;
        this.encoderFactory = encoderFactory;
    }
}
