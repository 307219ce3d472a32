package auth;

/** Whether data collection is enabled; read and written under this object's lock. */
public class AuthState {
    public boolean enabled;

    public AuthState(boolean enabled) {
        this.enabled = enabled;
    }
}
