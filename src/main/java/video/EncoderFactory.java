/*
 * Builds a VideoEncoder from an executor, timebase and clock; any failure is thrown to the caller.
 */
package video;

import androidx.camera.core.impl.Timebase;
import common.Clock;
import encoder.VideoEncoder;
import java.util.concurrent.Executor;

public interface EncoderFactory {
    VideoEncoder create(Executor executor, Timebase timebase, Clock clock) throws Exception;
}
