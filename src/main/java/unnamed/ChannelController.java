/*
 * Every change ends in changed, which increments the given counter and sets bit 1 of the given
 * flags, so callers can tell something was altered. Group calls pass straight to the channel
 * calls, because channels and groups are both ItemEntry rows. Global calls use this controller's
 * own four kind-2 entries, its globalState counter and AppState.flags.
 */
package unnamed;

/**
 * Sets the switch, lock and slot states of channels, groups and global items. Each change counts in
 * state[0] and marks flags[0].
 */
public class ChannelController {
    /**
     * Four entries of kind 2, separate from AppState.mainGroup; only the global methods edit them.
     */
    public final ItemGroup globals = new ItemGroup(2, 4);
    /**
     * A one-element counter, so it can be passed where a state array is expected.
     */
    public final int[] globalState = new int[1];

    public void setChannelSwitch(int sw, int idx, ItemGroup group, int[] params, int[] state, int[] flags) {
        // idx must be below group.entries.length; otherwise the access throws before anything is
        // counted.
        group.entries[idx].switchState = sw;
        changed(state, flags);
    }

    public void setChannelLock(int sw, int idx, ItemGroup group, int[] params, int[] state, int[] flags) {
        group.entries[idx].lockState = sw;
        changed(state, flags);
    }

    public void setGroupSwitch(int sw, int idx, ItemGroup group, int[] params, int[] state, int[] flags) {
        setChannelSwitch(sw, idx, group, params, state, flags);
    }

    public void setGroupLock(int sw, int idx, ItemGroup group, int[] params, int[] state, int[] flags) {
        setChannelLock(sw, idx, group, params, state, flags);
    }

    public void setGlobalSwitch(int sw, int idx) {
        setChannelSwitch(sw, idx, globals, AppState.params, globalState, AppState.flags);
    }

    public void setGlobalLock(int sw, int idx) {
        setChannelLock(sw, idx, globals, AppState.params, globalState, AppState.flags);
    }

    /** A slot switch turns the slot on (1). */
    public void setChannelSlotSwitch(int idx, int slot, int bidx, ItemGroup group, int[] params, int[] state, int[] flags) {
        // slot picks the entry, bidx the bank and idx the position: slotStates is 2 by 5, so bidx
        // is 0 or 1 and idx is 0 to 4. Storing 1 overwrites a lock (2).
        group.entries[slot].slotStates[bidx][idx] = 1;
        changed(state, flags);
    }

    /** A slot lock locks the slot (2). */
    public void setChannelSlotLock(int idx, int slot, int bidx, ItemGroup group, int[] params, int[] state, int[] flags) {
        // Stores 2 whatever the slot held before, including 1.
        group.entries[slot].slotStates[bidx][idx] = 2;
        changed(state, flags);
    }

    public void setGroupSlotSwitch(int idx, int slot, int bidx, ItemGroup group, int[] params, int[] state, int[] flags) {
        setChannelSlotSwitch(idx, slot, bidx, group, params, state, flags);
    }

    public void setGroupSlotLock(int idx, int slot, int bidx, ItemGroup group, int[] params, int[] state, int[] flags) {
        setChannelSlotLock(idx, slot, bidx, group, params, state, flags);
    }

    public void setGlobalSlotSwitch(int idx, int slot, int bidx) {
        setChannelSlotSwitch(idx, slot, bidx, globals, AppState.params, globalState, AppState.flags);
    }

    public void setGlobalSlotLock(int idx, int slot, int bidx) {
        setChannelSlotLock(idx, slot, bidx, globals, AppState.params, globalState, AppState.flags);
    }

    public void changed(int[] state, int[] flags) {
        // Counts every call, even one that stores a value already there: setting the same switch
        // twice adds 2.
        state[0]++;
        // Only sets the bit; nothing here clears it.
        flags[0] |= 1;
    }
}
