/*
 * Provides category checks and the text key that names a slot, plus a way back from a key to a
 * copy of that slot's sample.
 */
package unnamed;

/**
 * Sample categories: 0 for the samples the app ships, 1 for those it saved, 2 for those taken
 * from another slot.
 */
public abstract class SampleUtils {
    public static boolean isStandard(int category) {
        return category == 0;
    }

    /** The key of a slot of the engine, "bank:slot", counted from 1. */
    public static String keyOf(int bank, int slot) {
        // Bank 0, slot 2 gives "1:3".
        return (bank + 1) + ":" + (slot + 1);
    }

    /** The sample that plays in the slot of the key. */
    public static SampleData fromKey(String key) {
        // Undoes keyOf: "1:3" gives bank index 0 and passes 2 to layerAt. That layer must hold a
        // sample.
        String[] parts = key.split(":");
        SampleData data = SampleEngine.get().getBanks().banks[Integer.parseInt(parts[0]) - 1].layerAt(Integer.parseInt(parts[1]) - 1).sample;
        return new SampleData(data.name, 2, data.frames, data.rate);
    }
}
