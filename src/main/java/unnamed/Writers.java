/*
 * Creates a Writer for the sample and listener, with stereo left off.
 */
package unnamed;

public abstract class Writers {
    public static Writer create(SampleData data, SampleProgressListener listener) {
        return new Writer(data, listener);
    }
}
