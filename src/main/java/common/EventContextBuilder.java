/*
 * Fluent builder for transport.EventContext: priority starts at DEFAULT, and backendName and
 * extras stay null unless set, with extras assigned directly on the field.
 */
package common;

import events.EventPriority;
import transport.EventContext;

/** Builds a transport.EventContext. */
public final class EventContextBuilder {
    public String backendName;
    public EventPriority priority = EventPriority.DEFAULT;
    public byte[] extras;

    public EventContextBuilder setBackendName(String backendName) {
        this.backendName = backendName;
        return this;
    }

    public EventContext build() {
        return new EventContext(backendName, priority, extras);
    }
}
