/*
 * A single callback run when something is to be stopped.
 */
package unnamed;

/** An action that stops something, run when it is due. */
public interface StopCallback {
    void onStop();
}
