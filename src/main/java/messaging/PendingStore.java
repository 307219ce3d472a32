package messaging;

import collection.PendingMap;

/** Pending tasks by key; guarded by this store's lock. */
public class PendingStore {
    public final PendingMap pending = new PendingMap();
}
