/*
 * Turns a 1-based session state into its name, for example 4 gives READY; anything outside 1 to 5
 * gives the string "null".
 */
package names;

public final class StateNames {
    private static final String[] NAMES = {"NOT_INITIALIZED", "INITIALIZING", "PENDING_RELEASE", "READY", "RELEASED"};

    private StateNames() {
    }

    public static String nameOf(int state) {
        return state >= 1 && state <= NAMES.length ? NAMES[state - 1] : "null";
    }
}
