/*
 * Holds one app's name, identifier and auth state, and checkAlive throws once alive has been
 * cleared.
 */
package apps;

import auth.AuthState;
import java.util.concurrent.atomic.AtomicReference;

/** A request about one app; it fails once the app is gone. */
public class AppRequest {
    public final String appName;
    public final String appIdentifier;
    /**
     * The auth state can be replaced without a lock.
     */
    public final AtomicReference<AuthState> authHolder;
    /**
     * Volatile, so a clear on one thread is seen by checkAlive on another.
     */
    public volatile boolean alive = true;

    public AppRequest(String appName, String appIdentifier, AuthState authState) {
        this.appName = appName;
        this.appIdentifier = appIdentifier;
        this.authHolder = new AtomicReference<>(authState);
    }

    public void checkAlive() {
        if (!alive) {
            throw new IllegalStateException("App " + appName + " is no longer alive");
        }
    }
}
