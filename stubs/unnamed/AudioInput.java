/*
 * Each read fills the whole buffer and sleeps its playing time.
 */
package unnamed;

/**
 * Stand-in for the device's audio input: a plain source of 16-bit mono frames (a 440 Hz tone at
 * half level), delivered at the pace a device would deliver them. No real audio is captured.
 */
public class AudioInput {
    public final int rate;
    public long position;

    public AudioInput(int rate) {
        this.rate = rate;
    }

    /** Fills the buffer with the next frames, taking as long as they last. */
    public int read(short[] buffer) throws InterruptedException {
        for (int i = 0; i < buffer.length; i++, position++)
            buffer[i] = (short) (16383 * Math.sin(2 * Math.PI * 440 * position / rate));
        Thread.sleep(buffer.length * 1000L / rate);
        return buffer.length;
    }
}
