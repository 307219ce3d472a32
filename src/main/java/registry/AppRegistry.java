package registry;

import java.util.HashMap;

/** Options of the known apps, by app identifier. */
public class AppRegistry {
    public static final HashMap<String, FirebaseOptions> instances = new HashMap<>();

    /** The options registered for the identifier, or null. */
    public static FirebaseOptions optionsOf(String appIdentifier) {
        synchronized (instances) {
            return instances.get(appIdentifier);
        }
    }
}
