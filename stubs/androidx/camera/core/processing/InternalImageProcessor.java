// Stand-in for CameraX's androidx.camera.core.processing.InternalImageProcessor.
package androidx.camera.core.processing;

import androidx.camera.core.ImageProcessor;
import concurrent.CompleterHandle;

public class InternalImageProcessor {
    public final ImageProcessor processor;

    public InternalImageProcessor(ImageProcessor processor) {
        this.processor = processor;
    }

    /** Processes the request and settles the handle with the response or the failure. */
    public static void processRequest(InternalImageProcessor owner, ImageProcessor.Request request, CompleterHandle handle) {
        try {
            handle.set(owner.processor.process(request));
        } catch (Exception e) {
            handle.setException(e);
        }
    }
}
