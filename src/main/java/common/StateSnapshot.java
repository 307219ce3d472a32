package common;

/** The current value of an observable, or the error it holds. */
public final class StateSnapshot {
    public final Object value;
    public final Throwable error;

    public StateSnapshot(Object value, Throwable error) {
        this.value = value;
        this.error = error;
    }
}
