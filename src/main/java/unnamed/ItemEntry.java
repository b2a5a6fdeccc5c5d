/*
 * Each entry builds its own BoolSetting for every parameter name when constructed.
 */
package unnamed;

/**
 * A channel (kind 0) or group (kind 1) of the parameter list: its parameters, switch and lock
 * states, and its slot states by bank and index.
 */
public class ItemEntry {
    public static class Param {
        public final BoolSetting value;

        public Param(BoolSetting value) {
            this.value = value;
        }
    }

    public final int itemId;
    public final int kind;
    public final Param[] params = new Param[ParamSettings.PARAMETERS.length];
    public int switchState;
    public int lockState;
    /**
     * Two banks of five slot states, 0 until set; ChannelController stores 1 for switched on and 2
     * for locked.
     */
    public final int[][] slotStates = new int[2][5];

    public ItemEntry(int itemId, int kind) {
        this.itemId = itemId;
        this.kind = kind;
        for (int i = 0; i < params.length; i++)
            params[i] = new Param(new BoolSetting(ParamSettings.PARAMETERS[i], (itemId + i) % 3 == 0 ? 0 : 1));
    }
}
