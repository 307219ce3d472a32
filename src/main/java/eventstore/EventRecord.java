package eventstore;

import components.ComponentContainer;
import transport.EventContext;

/** One stored event: its row id, the context it was loaded for, and the event itself. */
public final class EventRecord {
    public final long id;
    public final EventContext transportContext;
    public final ComponentContainer event;

    public EventRecord(long id, EventContext transportContext, ComponentContainer event) {
        this.id = id;
        this.transportContext = transportContext;
        this.event = event;
    }
}
