package events;

/** Where an event is headed: the backend name, its priority and optional extras. */
public final class EventContext {
    public final String transportName;
    public final EventPriority priority;
    public final byte[] extras;

    public EventContext(String transportName, EventPriority priority, byte[] extras) {
        this.transportName = transportName;
        this.priority = priority;
        this.extras = extras;
    }
}
