package messaging;

/** The messaging plugin that owns the auto-init setting calls. */
public class MessagingHandler {
}
