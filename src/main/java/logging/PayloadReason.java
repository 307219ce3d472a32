package logging;

/** Why events were dropped. */
public enum PayloadReason {
    INVALID_PAYLOD
}
