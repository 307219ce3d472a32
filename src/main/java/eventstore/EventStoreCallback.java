package eventstore;

/** Work run against the open event database. */
public interface EventStoreCallback {
    Object loadEvents(Object input);
}
