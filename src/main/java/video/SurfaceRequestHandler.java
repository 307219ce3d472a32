/*
 * Carries the recorder into the kind 3 DispatchTask that Recorder.configure posts.
 */
package video;

public final class SurfaceRequestHandler {
    public final Object recorder;

    public SurfaceRequestHandler(Object recorder) {
        this.recorder = recorder;
    }
}
