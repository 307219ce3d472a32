/*
 * Links a repeating capture callback to a completer: the first uncancelled completed capture
 * settles the handle with null and removes this callback from the builder, so later captures no
 * longer reach it.
 */
package video;

import androidx.camera.core.impl.SessionConfig;
import futures.CompleterHandle;
import java.util.concurrent.atomic.AtomicBoolean;

/** Repeating capture callback: the first completed capture settles the handle unless cancelled. */
public final class CaptureCallback {
    private final AtomicBoolean cancelled;
    private final CompleterHandle handle;
    private final SessionConfig.Builder builder;

    public CaptureCallback(AtomicBoolean cancelled, CompleterHandle handle, SessionConfig.Builder builder) {
        this.cancelled = cancelled;
        this.handle = handle;
        this.builder = builder;
    }

    public void onCaptureCompleted() {
        // Once cancelled, a completion neither settles the handle nor removes the callback.
        if (!cancelled.get()) {
            handle.set(null);
            builder.removeCameraCaptureCallback(this);
        }
    }
}
