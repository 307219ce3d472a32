package sync;

/** A unit of work that returns a result. */
public interface ConfigurationSource {
    Object execute();
}
