package scheduling;

/** The event store used for deletes and the counter drops are recorded in. */
public final class StorageHolder {
    public final Object eventStore;
    public final Object healthCounter;

    public StorageHolder(Object eventStore, Object healthCounter) {
        this.eventStore = eventStore;
        this.healthCounter = healthCounter;
    }
}
