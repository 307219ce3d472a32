package common;

import events.EventPriority;
import transport.EventContext;

/** Builds a transport.EventContext; backend name and priority are required. */
public final class EventContextBuilder {
    public String backendName;
    public EventPriority priority = EventPriority.DEFAULT;
    public byte[] extras;

    public EventContextBuilder setBackendName(String backendName) {
        if (backendName == null) {
            throw new NullPointerException("Null backendName");
        }
        this.backendName = backendName;
        return this;
    }

    public EventContext build() {
        if (backendName == null) {
            throw new IllegalStateException("Missing required properties: backendName");
        }
        return new EventContext(backendName, priority, extras);
    }
}
