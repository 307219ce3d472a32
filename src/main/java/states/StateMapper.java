package states;

/** Maps a 1-based state value to its 0-based switch index; unknown states give -1. */
public final class StateMapper {
    private StateMapper() {
    }

    public static int indexOf(int state) {
        return state >= 1 && state <= 5 ? state - 1 : -1;
    }
}
