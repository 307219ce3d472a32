package storage;

import app.dispatch.ScheduleTask;
import events.EventContext;
import events.EventPayload;

/** Persistent store of scheduled events. */
public interface EventStore {
    /** Runs the task inside one database transaction. */
    void insert(ScheduleTask task);

    /** Writes one event row and its metadata rows; returns the new row id. */
    long persist(EventContext context, EventPayload payload);
}
