package app.dispatch;

import events.EventContext;
import events.EventPayload;

/**
 * A deferred step chosen by kind. Kind 0 holds (scheduler, event context, payload) and writes
 * the event to the scheduler's store when run.
 */
public final class ScheduleTask implements Runnable {
    public final Object owner;
    public final Object argument;
    public final Object extra;
    public final int kind;

    public ScheduleTask(Object owner, Object argument, Object extra, int kind) {
        this.owner = owner;
        this.argument = argument;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Scheduler scheduler = (Scheduler) owner;
                scheduler.storage.persist((EventContext) argument, (EventPayload) extra);
                break;
            default:
                throw new IllegalStateException("No action for kind " + kind);
        }
    }
}
