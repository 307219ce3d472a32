package messaging;

import android.content.Intent;

/** Handles an intent delivered to the messaging plugin. */
public interface IntentHandler {
    void handle(Intent intent);
}
