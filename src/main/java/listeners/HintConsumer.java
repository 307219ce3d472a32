package listeners;

import com.google.android.gms.tasks.Task;

/** Receives a finished task. */
public interface HintConsumer {
    void onComplete(Task task);
}
