package runnables;

import camera2.FocusController;
import futures.CompleterHandle;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * kind 3: applies the screen flash held in the reference (a consumer of the done-callback); with
 * none, the handle is settled at once. kind 4: starts focus and metering with the action.
 */
public final class ScheduledTask implements Runnable {
    public final Object owner;
    public final Object argument;
    public final Object extra;
    public final int kind;

    public ScheduledTask(Object owner, Object argument, Object extra, int kind) {
        this.owner = owner;
        this.argument = argument;
        this.extra = extra;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 3) {
            CompleterHandle handle = (CompleterHandle) extra;
            Consumer<Runnable> screenFlash = (Consumer<Runnable>) ((AtomicReference) argument).get();
            if (screenFlash == null) {
                handle.set(null);
            } else {
                screenFlash.accept(() -> handle.set(null));
            }
        } else {
            ((FocusController) owner).action = (androidx.camera.core.FocusMeteringAction) extra;
            ((CompleterHandle) argument).set(null);
        }
    }
}
