/*
 * Creating it schedules it: the constructor posts itself to a main-looper handler, so onDone runs
 * on the UI thread whatever thread created it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs a callback on the main thread once the delay, in milliseconds, has passed.
 */
public class DelayedTask implements Runnable {
    public final TaskDoneCallback callback;

    public DelayedTask(long delay, TaskDoneCallback callback) {
        this.callback = callback;
        new Handler(Looper.getMainLooper()).postDelayed(this, delay);
    }

    @Override
    public void run() {
        callback.onDone();
    }
}
