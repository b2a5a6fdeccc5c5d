/*
 * Callback pair: begin once, then update with a percentage up to 100.
 */
package unnamed;

/** Hears the progress of a sample's loading or saving, in percent. */
public interface SampleProgressListener {
    void begin();

    void update(int progress);
}
