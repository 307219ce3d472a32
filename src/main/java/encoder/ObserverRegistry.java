/*
 * Mutable map of observers plus the last StateSnapshot, null until assigned.
 */
package encoder;

import common.StateSnapshot;
import java.util.HashMap;
import java.util.Map;

public final class ObserverRegistry {
    public final Map<Object, Object> observers = new HashMap<>();
    public StateSnapshot snapshot;
}
