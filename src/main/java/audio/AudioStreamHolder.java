/*
 * Holds a reference to one AudioStreamImpl, fixed at construction.
 */
package audio;

public final class AudioStreamHolder {
    public final AudioStreamImpl stream;

    public AudioStreamHolder(AudioStreamImpl stream) {
        this.stream = stream;
    }
}
