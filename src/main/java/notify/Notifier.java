package notify;

import androidx.camera.core.impl.Observable;
import common.StateSnapshot;

/** Kind 17 posts a snapshot to an observer: its error if it holds one, else its value. */
public final class Notifier implements Runnable {
    private final int kind;
    private final Object target;
    private final Object data;

    public Notifier(int kind, Object target, Object data) {
        this.kind = kind;
        this.target = target;
        this.data = data;
    }

    @Override
    public void run() {
        if (kind == 17) {
            Observable.Observer observer = (Observable.Observer) target;
            StateSnapshot snapshot = (StateSnapshot) data;
            if (snapshot == null) return;
            if (snapshot.error != null) observer.onError(snapshot.error);
            else observer.onNewData(snapshot.value);
        }
    }
}
