package listeners;

import com.google.android.gms.tasks.Task;

/** Drops a finished task from wherever it was pending and hands it back. */
public interface Evaluator {
    Object removeTask(Task task);
}
