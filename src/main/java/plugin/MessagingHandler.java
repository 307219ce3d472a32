package plugin;

/** The messaging plugin that owns task completions reported to Flutter. */
public class MessagingHandler {
}
