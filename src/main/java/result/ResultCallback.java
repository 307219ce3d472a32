package result;

/** Receives the outcome of one request. */
public interface ResultCallback {
    void success(Object result);

    void failure(Throwable error);
}
