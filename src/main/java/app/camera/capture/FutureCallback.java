/*
 * Reports a future's outcome by kind: kind 4 passes it to the CompleterHandle in owner, and any
 * other kind only logs it under the Recorder tag, naming payload on success.
 */
package app.camera.capture;

import futures.CompleterHandle;

/**
 * kind 4: CameraX initialization outcome, settles the handle in owner. kind 9: outcome of
 * configuring the session in payload for the request handler in owner.
 */
public final class FutureCallback implements androidx.camera.core.impl.utils.futures.FutureCallback {
    public final int kind;
    public final Object owner;
    public final Object payload;
    public final boolean flag;

    public FutureCallback(int kind, Object owner, Object payload) {
        this(kind, owner, payload, false);
    }

    public FutureCallback(int kind, Object owner, Object payload, boolean flag) {
        this.kind = kind;
        this.owner = owner;
        this.payload = payload;
        this.flag = flag;
    }

    @Override
    public void onSuccess(Object result) {
        // The result value is dropped, and kind 4 settles the handle with null.
        if (kind == 4) {
            ((CompleterHandle) owner).set(null);
        } else {
            androidx.camera.core.Logger.d("Recorder", "VideoEncoder is created for " + payload + ": " + result);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // The cause goes to the handle unchanged, and other kinds log it with its stack trace.
        if (kind == 4) {
            ((CompleterHandle) owner).setException(t);
        } else {
            androidx.camera.core.Logger.w("Recorder", "VideoEncoder Setup error: " + t, t);
        }
    }
}
