package events;

/** How urgently an event should be sent; stored in the events table by ordinal. */
public enum EventPriority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
