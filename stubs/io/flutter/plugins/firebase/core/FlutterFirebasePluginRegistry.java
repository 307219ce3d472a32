// Stand-in for FlutterFire's plugin registry: constants of each registered plugin, by channel name.
package io.flutter.plugins.firebase.core;

import java.util.HashMap;
import java.util.Map;

public class FlutterFirebasePluginRegistry {
    /** Channel name to that plugin's constants. */
    public static final Map<String, Object> registeredPlugins = new HashMap<>();

    public static Map<String, Object> getPluginConstantsForFirebaseApp(Object app) {
        synchronized (registeredPlugins) {
            return new HashMap<>(registeredPlugins);
        }
    }
}
