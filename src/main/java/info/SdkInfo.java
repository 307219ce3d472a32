package info;

/** One named value describing the app or device. */
public final class SdkInfo {
    public final String name;
    public final String value;

    public SdkInfo(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
