package transport;

import common.EventContextBuilder;
import events.EventPriority;

/** The query side of an event's destination: backend, priority and extras. */
public final class EventContext {
    public final String backendName;
    public final EventPriority priority;
    public final byte[] extras;

    public EventContext(String backendName, EventPriority priority, byte[] extras) {
        this.backendName = backendName;
        this.priority = priority;
        this.extras = extras;
    }

    public static EventContextBuilder builder() {
        return new EventContextBuilder();
    }
}
