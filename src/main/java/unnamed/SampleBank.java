/*
 * Every slot is created up front, so no slot is ever null. A slot's mode selects which of its
 * layers plays.
 */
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

    public SampleLayer layerAt(int slot) {
        return slots[slot].layers[slots[slot].mode];
    }

    /** The slot plays the given layer, which starts empty. */
    public void assignSlot(int slot, int layer) {
        slots[slot].mode = layer;
        // The layer's previous content is replaced by a new, empty layer rather than kept.
        slots[slot].layers[layer] = new SampleLayer();
    }
}
