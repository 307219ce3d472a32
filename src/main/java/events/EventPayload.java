package events;

import java.util.LinkedHashMap;
import java.util.Map;

/** The bytes of one event and its name/value metadata. */
public final class EventPayload {
    public final byte[] data;
    public final Map<String, String> metadata;

    public EventPayload(byte[] data, Map<String, String> metadata) {
        this.data = data;
        this.metadata = new LinkedHashMap<>(metadata);
    }
}
