// Stand-in for CameraX's androidx.camera.core.Logger: writes to android.util.Log.
package androidx.camera.core;

import android.util.Log;

public final class Logger {
    private Logger() {
    }

    /**
     * Unlike CameraX, no tag truncation or log-level check.
     */
    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void w(String tag, String message) {
        Log.w(tag, message);
    }

    public static void w(String tag, String message, Throwable cause) {
        Log.w(tag, message, cause);
    }

    public static void e(String tag, String message, Throwable cause) {
        Log.e(tag, message, cause);
    }
}
