package emoji;

/** The loader for the provider that was found. */
public final class FontProviderResult {
    public final Object loader;

    public FontProviderResult(Object loader) {
        this.loader = loader;
    }
}
