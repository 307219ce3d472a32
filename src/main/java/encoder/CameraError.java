/*
 * Checked exception that keeps a message and its cause.
 */
package encoder;

public final class CameraError extends Exception {
    public CameraError(String message, Throwable cause) {
        super(message, cause);
    }
}
