// Stand-in for CameraX's androidx.camera.core.impl.SessionConfig (its Builder only).
package androidx.camera.core.impl;

import java.util.*;

public class SessionConfig {
    public static class Builder {
        public final Map<String, Object> tags = new HashMap<>();
        public final List<Object> repeatingCallbacks = new ArrayList<>();

        public void addTag(String key, Object tag) {
            tags.put(key, tag);
        }

        public void addRepeatingCameraCaptureCallback(Object callback) {
            // Keeps duplicates, unlike CameraX, which adds a callback once.
            repeatingCallbacks.add(callback);
        }

        public boolean removeCameraCaptureCallback(Object callback) {
            return repeatingCallbacks.remove(callback);
        }
    }
}
