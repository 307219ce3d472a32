/*
 * Receives the new silence state of an audio stream.
 */
package video;

public interface AudioDataCallback {
    void onSilenceStateChanged(boolean silenced);
}
