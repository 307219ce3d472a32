package emoji;

import java.util.concurrent.ThreadPoolExecutor;
import tasks.InitCallback;

/** Passes the load outcome on to the init callback; the executor is shut down either way. */
public final class FontLoadCallback {
    private final InitCallback initCallback;
    private final ThreadPoolExecutor executor;

    public FontLoadCallback(InitCallback initCallback, ThreadPoolExecutor executor) {
        this.initCallback = initCallback;
        this.executor = executor;
    }

    public void onLoaded(Object font) {
        try {
            initCallback.success(font);
        } finally {
            executor.shutdown();
        }
    }

    public void onFailed(Throwable cause) {
        try {
            initCallback.fail(cause);
        } finally {
            executor.shutdown();
        }
    }
}
