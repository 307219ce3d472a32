/*
 * Precondition helpers that throw with the given message when the flag is false:
 * IllegalStateException for state checks, IllegalArgumentException for argument checks.
 */
package preconditions;

public final class Checks {
    private Checks() {
    }

    public static void checkState(String message, boolean ok) {
        if (!ok) throw new IllegalStateException(message);
    }

    public static void checkArgument(String message, boolean ok) {
        if (!ok) throw new IllegalArgumentException(message);
    }
}
