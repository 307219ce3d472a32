// Stand-in for CameraX's androidx.camera.core.ImageProcessor.
package androidx.camera.core;

public interface ImageProcessor {
    /**
     * Empty here; CameraX's request carries the input image.
     */
    interface Request {
    }

    interface Response {
    }

    Response process(Request request) throws Exception;
}
