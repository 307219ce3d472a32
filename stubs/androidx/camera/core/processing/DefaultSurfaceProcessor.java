// Stand-in for CameraX's androidx.camera.core.processing.DefaultSurfaceProcessor.
package androidx.camera.core.processing;

public class DefaultSurfaceProcessor {
    public boolean released;

    /** Runs the task, or the fallback once the processor is released. */
    public static void runOrFallback(DefaultSurfaceProcessor processor, Runnable task, Runnable fallback) {
        if (processor.released) fallback.run();
        else task.run();
    }
}
