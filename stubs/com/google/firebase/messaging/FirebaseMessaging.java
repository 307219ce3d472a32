// Stand-in for Firebase's FirebaseMessaging: only the auto-init setting.
package com.google.firebase.messaging;

public class FirebaseMessaging {
    private static final FirebaseMessaging instance = new FirebaseMessaging();

    /** The auto-init setting. */
    public final AutoInit e = new AutoInit();

    public static FirebaseMessaging c() {
        return instance;
    }

    /** Sets auto-init on or off. */
    public void i(Boolean enabled) {
        e.set(enabled);
    }

    public static final class AutoInit {
        private boolean enabled = true;

        synchronized void set(boolean enabled) {
            this.enabled = enabled;
        }

        /** Whether auto-init is enabled. */
        public synchronized boolean c() {
            return enabled;
        }
    }
}
