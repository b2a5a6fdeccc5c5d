package unnamed;

/**
 * A sample: its name, its category and its 16-bit mono frames at its rate.
 */
public class SampleData {
    public final String name;
    public final int category;
    public final short[] frames;
    public final int rate;

    public SampleData(String name, int category, short[] frames, int rate) {
        this.name = name;
        this.category = category;
        this.frames = frames;
        this.rate = rate;
    }

    public long getDuration() {
        return frames.length * 1000L / rate;
    }

    /** The peak amplitude, 0 to 128. */
    public int getLevel() {
        int peak = 0;
        for (short frame : frames)
            peak = Math.max(peak, Math.abs((int) frame));
        return peak * 128 / 32768;
    }
}
