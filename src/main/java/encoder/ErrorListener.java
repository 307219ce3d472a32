/*
 * Receives encoder errors as CameraError and a separate stop notice.
 */
package encoder;

public interface ErrorListener {
    void onError(CameraError error);

    void onStopped();
}
