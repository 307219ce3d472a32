package camera2;

import androidx.camera.core.FocusMeteringAction;
import java.util.concurrent.Executor;

/** Focus and metering; work runs on its camera executor. */
public final class FocusController {
    public final Executor executor;
    public FocusMeteringAction action;

    public FocusController(Executor executor) {
        this.executor = executor;
    }
}
