package emoji;

import android.content.Context;

/** Loads the EmojiCompat font from the device's font provider. */
public final class FontProviderTask {
    public final Context context;

    public FontProviderTask(Context context) {
        this.context = context;
    }
}
