/*
 * clear and reset give two different off states: without a variant, or with the first variant.
 */
package unnamed;

/**
 * One effect of a sample: its kind, its chosen variant and how far it is enabled (0 off). A
 * distortion is only enabled once confirmed.
 */
public class EffectSlot {
    public final int kind;
    public int choice;
    public int enabled;

    public EffectSlot(int kind) {
        this.kind = kind;
    }

    public void setEnabled(int value, boolean confirmed) {
        // Kind 9 is "Distortion" in KindNames: turning it on needs confirmed, but turning it off
        // always works. Other kinds ignore confirmed.
        if (kind != 9 || value == 0 || confirmed)
            enabled = value;
    }

    public void choose(int choice) {
        this.choice = choice;
    }

    /** Off, and no variant chosen. */
    public void clear() {
        enabled = 0;
        choice = -1;
    }

    /** Back to the state it starts in: the first variant, off. */
    public void reset() {
        enabled = 0;
        choice = 0;
    }

    @Override
    public String toString() {
        // A choice of -1, after clear, leaves out the letter; kind 3 with choice 1 and enabled 3
        // gives "Delay B, on 3".
        return KindNames.nameOf(kind) + (choice < 0 ? "" : " " + (char) ('A' + choice)) + (enabled == 0 ? ", off" : ", on " + enabled);
    }
}
