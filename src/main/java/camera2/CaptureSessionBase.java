package camera2;

/** A capture session being opened on its surfaces. */
public final class CaptureSessionBase {
}
