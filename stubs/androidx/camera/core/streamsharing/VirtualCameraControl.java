// Stand-in for CameraX's androidx.camera.core.streamsharing.VirtualCameraControl: no parent camera
// here, so still-capture requests are only recorded.
package androidx.camera.core.streamsharing;

import androidx.camera.core.impl.utils.futures.Futures;
import concurrent.ListenableFuture;
import java.util.ArrayList;
import java.util.List;

public class VirtualCameraControl {
    public final List<Object> submitted = new ArrayList<>();

    /** Submits the capture requests once the preceding step is done. */
    public static ListenableFuture submitCaptureRequests(VirtualCameraControl control, List requests, Void ignored) {
        control.submitted.addAll(requests);
        return Futures.immediateFuture(null);
    }
}
