// Stand-in for CameraX's androidx.camera.core.impl.utils.executor.CameraXExecutors.
package androidx.camera.core.impl.utils.executor;

import android.os.Handler;
import android.os.Looper;
import java.util.concurrent.Executor;

public final class CameraXExecutors {
    private CameraXExecutors() {
    }

    public static Executor directExecutor() {
        return Runnable::run;
    }

    public static Executor mainThreadExecutor() {
        // Ignores failed posts; CameraX's throws RejectedExecutionException instead.
        return new Handler(Looper.getMainLooper())::post;
    }
}
