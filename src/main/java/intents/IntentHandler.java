package intents;

/** The same intent handler as {@link messaging.IntentHandler}, under the name DispatchTask uses. */
public interface IntentHandler extends messaging.IntentHandler {
}
