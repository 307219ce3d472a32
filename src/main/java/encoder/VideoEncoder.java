/*
 * Holds encoder state: an int state code, stop and flush flags, pending buffers, and a listener
 * with its executor. finishStop clears stopping and sets stopFinished together, and notifyStopped
 * posts a kind 1 PostAction so onStopped runs on listenerExecutor.
 */
package encoder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

/** State 1 stopped/configured, 5 and 6 stopping, 7 releasing, 8 released. */
public final class VideoEncoder {
    public interface Codec {
        void flush();

        void stop();
    }

    public int state = 1;
    public final String tag;
    public Object input;
    public boolean stopping;
    public final Codec codec;
    public boolean flushPending;
    public boolean stopFinished;
    public final List<Object> pendingBuffers = new ArrayList<>();
    public ErrorListener listener;
    public Executor listenerExecutor;

    public VideoEncoder(String tag, Codec codec) {
        this.tag = tag;
        this.codec = codec;
    }

    public void finishRelease() {
        state = 8;
    }

    public void finishStop() {
        stopping = false;
        stopFinished = true;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void flushResources() {
        pendingBuffers.clear();
    }

    public void notifyStopped() {
        // listenerExecutor must be set whenever listener is, since only listener is null-checked.
        if (listener != null) listenerExecutor.execute(new PostAction(listener, 1));
    }
}
