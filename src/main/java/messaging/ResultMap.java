package messaging;

import java.util.HashMap;

/** A reply map sent back to Flutter. */
public class ResultMap extends HashMap<String, Object> {
}
