/*
 * Holds components keyed by class, an event payload and ordered metadata. toBuilder and build
 * return a new container that shares the payload array but copies both maps, while put and
 * addMetadata change this container.
 */
package components;

import java.util.*;

/** Holds components by type, and an event's bytes with its metadata. */
public final class ComponentContainer {
    public final Map<Class<?>, Object> components = new HashMap<>();
    public final byte[] payload;
    public final Map<String, String> metadata = new LinkedHashMap<>();

    public ComponentContainer(byte[] payload) {
        this.payload = payload;
    }

    public <T> void put(Class<T> type, T component) {
        components.put(type, component);
    }

    public Object get(Class<?> type) {
        return components.get(type);
    }

    public ComponentContainer toBuilder() {
        ComponentContainer copy = new ComponentContainer(payload);
        copy.components.putAll(components);
        copy.metadata.putAll(metadata);
        return copy;
    }

    /**
     * Returns this, and a repeated name replaces its value but keeps its first position.
     */
    public ComponentContainer addMetadata(String name, String value) {
        metadata.put(name, value);
        return this;
    }

    public ComponentContainer build() {
        return toBuilder();
    }
}
