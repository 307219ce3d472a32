package audio;

/** Forwards silence changes of the recording to the stream's callback on the stream's executor. */
public final class AudioCallbackAdapter {
    private final AudioStreamImpl stream;

    public AudioCallbackAdapter(AudioStreamImpl stream) {
        this.stream = stream;
    }

    public void onSilenced(boolean silenced) {
        if (stream.callback != null) stream.executor.execute(() -> stream.callback.onSilenceStateChanged(silenced));
    }
}
