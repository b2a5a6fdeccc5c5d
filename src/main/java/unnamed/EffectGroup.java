/*
 * Creates one EffectSlot per given kind, in order, so slots[i] has kinds[i]; the kinds array is
 * kept as passed.
 */
package unnamed;

/**
 * The effects of the edited sample, one slot for each kind.
 */
public class EffectGroup {
    public final int[] kinds;
    public final EffectSlot[] slots;

    public EffectGroup(int... kinds) {
        this.kinds = kinds;
        slots = new EffectSlot[kinds.length];
        for (int i = 0; i < kinds.length; i++)
            slots[i] = new EffectSlot(kinds[i]);
    }
}
