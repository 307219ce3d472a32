package work;

/** Picks up stored events to send; handed to the scheduling task but not used by it. */
public final class Worker {
}
