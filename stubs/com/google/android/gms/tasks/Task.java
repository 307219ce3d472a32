// Stand-in for Play services' Task: a finished task holding either a result or an exception.
package com.google.android.gms.tasks;

public class Task<TResult> {
    private final boolean succeeded;
    private final TResult result;
    private final Exception exception;

    private Task(boolean succeeded, TResult result, Exception exception) {
        this.succeeded = succeeded;
        this.result = result;
        this.exception = exception;
    }

    public static <T> Task<T> forResult(T result) {
        return new Task<>(true, result, null);
    }

    public static <T> Task<T> forException(Exception exception) {
        return new Task<>(false, null, exception);
    }

    /** Whether the task succeeded. */
    public boolean isSuccessful() {
        return succeeded;
    }

    /** The result of a successful task. */
    public TResult getResult() {
        return result;
    }

    /** The exception of a failed task, or null. */
    public Exception getException() {
        return exception;
    }
}
