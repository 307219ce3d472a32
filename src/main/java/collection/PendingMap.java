package collection;

import java.util.HashMap;

/** Pending entries by key; remove(Object) drops one. */
public class PendingMap extends HashMap<Object, Object> {
}
