package tracing;

/** A factory to run inside a trace section. */
public final class TracedTask {
    public final TracedCallable factory;

    public TracedTask(TracedCallable factory) {
        this.factory = factory;
    }
}
