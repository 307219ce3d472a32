/*
 * Runnable posted to a listener's executor; for any kind other than 1, run does nothing.
 */
package encoder;

/** Kind 1 tells the listener the encoder stopped. */
public final class PostAction implements Runnable {
    private final ErrorListener listener;
    private final int kind;

    public PostAction(ErrorListener listener, int kind) {
        this.listener = listener;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 1) listener.onStopped();
    }
}
