package quirks;

import java.util.HashMap;
import java.util.Map;

/** Device quirks present on this device, by class. */
public final class Quirks {
    public static final Map<Class<?>, Object> deviceQuirks = new HashMap<>();

    private Quirks() {
    }
}
