package unnamed;

import java.util.ArrayList;

/**
 * The app's one engine: banks of sixteen slots, the current layer, the selected slot and the set's
 * name. Listeners hear of every change.
 */
public class SampleEngine {
    public static SampleEngine instance;

    public static class Banks {
        public final SampleBank[] banks = new SampleBank[4];

        public Banks() {
            for (int i = 0; i < banks.length; i++)
                banks[i] = new SampleBank();
        }
    }

    public final Banks banks = new Banks();
    public final ArrayList<Runnable> listeners = new ArrayList<>();
    public final byte[][] slotFlags = new byte[4][16];
    public int currentLayer;
    public int selectedBank;
    public int selectedSlot = -1;
    public String name;
    public boolean muted;

    public static SampleEngine get() {
        if (instance == null)
            instance = new SampleEngine();
        return instance;
    }

    public Banks getBanks() {
        return banks;
    }

    public SampleSlot slotAt(int bank, int slot) {
        return banks.banks[bank].slots[slot];
    }

    /** Selects a slot of the selected bank. */
    public void selectSlot(int slot) {
        selectedSlot = slot;
        notifyChanged();
    }

    /** The set's length: the longest sample of the playing layers. */
    public long getDuration() {
        long duration = 0;
        for (SampleBank bank : banks.banks)
            for (SampleSlot slot : bank.slots) {
                SampleData data = slot.layers[slot.mode].sample;
                if (data != null)
                    duration = Math.max(duration, data.getDuration());
            }
        return duration;
    }

    public void notifyChanged() {
        for (Runnable listener : new ArrayList<>(listeners))
            listener.run();
    }
}
