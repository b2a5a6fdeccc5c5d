/*
 * Samples come in two forms. One is built in memory with its frames and rate; the other is named
 * by a source, and read fills its frames through SampleLoader.
 */
package unnamed;

/**
 * A sample: its name, its category and its 16-bit mono frames at its rate. A sample found by name
 * keeps where it comes from and reads its frames when first needed.
 */
public class SampleData {
    public final String name;
    public final int category;
    public final String source;
    public short[] frames;
    public int rate;

    public SampleData(String name, int category, short[] frames, int rate) {
        this.name = name;
        this.category = category;
        this.frames = frames;
        this.rate = rate;
        // Only the in-memory constructor sets frames. The source constructor leaves frames null
        // and rate 0 until read runs.
        this.source = null;
    }

    public SampleData(String name, int category, String source) {
        this.name = name;
        this.category = category;
        this.source = source;
    }

    /** Reads the frames from the source, once. */
    public SampleData read() {
        // In-memory samples already have frames, so the loader is called only for sourced ones.
        // Returning this allows new SampleData(...).read() in one expression.
        if (frames == null)
            SampleLoader.read(this);
        return this;
    }

    public long getDuration() {
        // Gives milliseconds and needs frames read and a nonzero rate. 44100 frames at 44100 give
        // 1000, and the long multiply keeps frames times 1000 within range.
        return frames.length * 1000L / rate;
    }
}
