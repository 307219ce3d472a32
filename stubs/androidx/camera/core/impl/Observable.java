// Stand-in for CameraX's androidx.camera.core.impl.Observable.
package androidx.camera.core.impl;

public interface Observable {
    interface Observer {
        void onNewData(Object value);

        void onError(Throwable t);
    }
}
