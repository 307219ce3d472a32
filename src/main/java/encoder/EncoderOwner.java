/*
 * Holds one VideoEncoder reference, fixed when constructed.
 */
package encoder;

public final class EncoderOwner {
    public final VideoEncoder encoder;

    public EncoderOwner(VideoEncoder encoder) {
        this.encoder = encoder;
    }
}
