package app.dispatch;

import backends.TransportBackend;
import storage.EventStore;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

/** Holds the registered backends by name and the store events are written to. */
public final class Scheduler {
    public static final Logger logger = Logger.getLogger(Scheduler.class.getName());

    public final Map<String, TransportBackend> backends = new HashMap<>();
    public final EventStore storage;

    public Scheduler(EventStore storage) {
        this.storage = storage;
    }
}
