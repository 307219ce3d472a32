/*
 * Starts a font load whose outcome goes to the given callback.
 */
package emoji;

public interface FontLoader {
    void load(FontLoadCallback callback);
}
