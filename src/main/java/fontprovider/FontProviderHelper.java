package fontprovider;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import emoji.FontLoaderImpl;
import emoji.FontProviderResult;
import java.util.List;

/** Finds the installed provider of the EmojiCompat font. */
public final class FontProviderHelper {
    private FontProviderHelper() {
    }

    /** Null when no content provider answers the emoji font action. */
    public static FontProviderResult findProvider(Context context) {
        List<ResolveInfo> providers = context.getPackageManager().queryIntentContentProviders(new Intent("androidx.content.action.LOAD_EMOJI_FONT"), 0);
        if (providers.isEmpty()) {
            return null;
        }
        return new FontProviderResult(new FontLoaderImpl(providers.get(0).providerInfo));
    }
}
