/*
 * Reads from an Intent which bank and slot the sample editor works on.
 */
package unnamed;

import android.content.Intent;

/**
 * The sample editor's target: a bank and a slot, from the intent's extras "bank" and "slot".
 */
public abstract class SampleTargets {
    public static class Info {
        public final int bank;
        public final int slot;

        public Info(int bank, int slot) {
            this.bank = bank;
            this.slot = slot;
        }

        public static Info from(Intent intent) {
            // A missing extra gives 0, so an intent without extras targets the first slot of the
            // first bank.
            return new Info(intent.getIntExtra("bank", 0), intent.getIntExtra("slot", 0));
        }
    }
}
