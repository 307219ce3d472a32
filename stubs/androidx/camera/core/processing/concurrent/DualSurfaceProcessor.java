// Stand-in for CameraX's androidx.camera.core.processing.concurrent.DualSurfaceProcessor.
package androidx.camera.core.processing.concurrent;

public class DualSurfaceProcessor {
    public boolean released;

    /** Runs the task, or the fallback once the processor is released. */
    public static void runOrFallback(DualSurfaceProcessor processor, Runnable task, Runnable fallback) {
        if (processor.released) fallback.run();
        else task.run();
    }
}
