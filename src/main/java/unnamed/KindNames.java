/*
 * Names indexed by effect kind; a kind outside 0 to 9 throws ArrayIndexOutOfBoundsException.
 */
package unnamed;

public abstract class KindNames {
    public static final String[] NAMES = {"None", "Filter", "EQ", "Delay", "Chorus", "Reverb", "Compressor", "Gate", "Bitcrusher", "Distortion"};

    public static String nameOf(int kind) {
        return NAMES[kind];
    }
}
