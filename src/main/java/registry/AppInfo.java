package registry;

import java.util.Map;

/** What is reported about one app. */
public class AppInfo {
    public String name;
    public FirebaseOptions options;
    public Boolean autoInit;
    public Map pluginConstants;
}
