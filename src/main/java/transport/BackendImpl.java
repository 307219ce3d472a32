package transport;

import backends.TransportBackend;
import events.EventPayload;

/** A backend that stores events as given: encoding copies the bytes and metadata. */
public final class BackendImpl implements TransportBackend {
    public EventPayload encode(EventPayload payload) {
        return new EventPayload(payload.data.clone(), payload.metadata);
    }
}
