package tasks;

/** Reports the end of an initialization step. */
public abstract class InitCallback {
    public abstract void success(Object result);

    public abstract void fail(Throwable cause);

    /** A plugin's constants are already a map; this only passes them on. */
    public static Object toMap(Object value) {
        return value;
    }
}
