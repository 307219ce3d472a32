package registry;

/** The options an app was set up with. */
public class FirebaseOptions {
    public final String apiKey;
    public final String appId;
    public final String projectId;

    public FirebaseOptions(String apiKey, String appId, String projectId) {
        this.apiKey = apiKey;
        this.appId = appId;
        this.projectId = projectId;
    }
}
