package unnamed;

/**
 * A bank of sixteen slots.
 */
public class SampleBank {
    public final SampleSlot[] slots = new SampleSlot[16];

    public SampleBank() {
        for (int i = 0; i < slots.length; i++)
            slots[i] = new SampleSlot();
    }
}
