package common;

/** The reply to one Flutter method call. */
public interface PluginResult {
    void success(Object result);

    void error(String code, String message, Object details);
}
