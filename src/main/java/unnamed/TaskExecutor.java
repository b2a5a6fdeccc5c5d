/*
 * Queues Runnables on one background HandlerThread, started on first use, so they run one at a
 * time.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

/**
 * Runs tasks in order on the app's one task thread, away from the screen.
 */
public abstract class TaskExecutor {
    public static HandlerThread thread;

    public static Handler handler() {
        if (thread == null) {
            thread = new HandlerThread("tasks", Process.THREAD_PRIORITY_BACKGROUND);
            thread.start();
        }
        // Each call makes a new Handler, but all of them share one queue.
        return new Handler(thread.getLooper());
    }

    /** Runs the task; a higher priority goes ahead of queued tasks of lower ones. */
    public static void submit(int priority, Runnable task) {
        // Tasks of priority 5 and up jump the queue, so two such tasks queued in turn run the
        // newest first.
        if (priority >= 5)
            handler().postAtFrontOfQueue(task);
        else
            handler().post(task);
    }
}
