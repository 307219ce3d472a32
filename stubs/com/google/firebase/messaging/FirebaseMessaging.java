// Stand-in for Firebase's FirebaseMessaging: only the auto-init setting.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    private boolean autoInitEnabled = true;

    public static FirebaseMessaging getInstance() {
        return instance;
    }

    public synchronized void setAutoInitEnabled(boolean enabled) {
        // Held in memory only; Firebase persists this setting.
        autoInitEnabled = enabled;
    }

    public synchronized boolean isAutoInitEnabled() {
        return autoInitEnabled;
    }
}
