package backends;

/** A backend events can be sent to, registered by name with the scheduler. */
public interface TransportBackend {
}
