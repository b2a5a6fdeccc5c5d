/*
 * A callback with one method, onDone, taking nothing and returning nothing.
 */
package unnamed;

public interface TaskDoneCallback {
    void onDone();
}
