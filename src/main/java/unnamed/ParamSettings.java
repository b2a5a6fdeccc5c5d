/*
 * A single shared instance, created on the first get and reused afterwards, holds three arrays of
 * ValueSetting. Each setting is built with its own array and index. The remove, clear, apply and
 * assign methods route a position to the matching array and forward to that setting. Positions
 * must be within that array's bounds.
 */
package unnamed;

/**
 * The app's parameter settings: one per parameter, one per slot of a bank, and the global ones,
 * whose first is the global setting.
 */
public class ParamSettings {
    public static final String[] PARAMETERS = {"Volume", "Pan", "Pitch", "Cutoff", "Resonance", "Attack", "Decay", "Send"};
    public static final String[] GLOBALS = {"Master", "Tempo", "Swing", "Reverb"};
    public static ParamSettings instance;

    public final ValueSetting[] paramSettings = new ValueSetting[PARAMETERS.length];
    public final ValueSetting[] slotSettings = new ValueSetting[16];
    public final ValueSetting[] globalSettings = new ValueSetting[GLOBALS.length];
    public final ValueSetting globalSetting;

    public ParamSettings() {
        for (int i = 0; i < paramSettings.length; i++)
            paramSettings[i] = new ValueSetting(paramSettings, i, i * 10);
        for (int i = 0; i < slotSettings.length; i++)
            slotSettings[i] = new ValueSetting(slotSettings, i, (i + 1) * 4);
        for (int i = 0; i < globalSettings.length; i++)
            globalSettings[i] = new ValueSetting(globalSettings, i, 64);
        // The first global doubles as the source that applyToAll applies from. Applying to
        // position 0 therefore applies the first global to itself.
        globalSetting = globalSettings[0];
    }

    public static ParamSettings get() {
        if (instance == null)
            instance = new ParamSettings();
        return instance;
    }

    public void removeParam(int position, int index) {
        paramSettings[position].clear();
    }

    public void removeFromSlot(int position, int index) {
        slotSettings[position].clear();
    }

    public void clearParam(int position) {
        globalSettings[position].clear();
    }

    public void applyToParam(int position, int index, int valueMode, int rangeMode, int scope, int syncMode) {
        // Source and target both come from paramSettings. applyToSlot does the same within
        // slotSettings.
        paramSettings[position].apply(paramSettings[index], valueMode, rangeMode, scope, syncMode);
    }

    public void applyToSlot(int position, int index, int valueMode, int rangeMode, int scope, int syncMode) {
        slotSettings[position].apply(slotSettings[index], valueMode, rangeMode, scope, syncMode);
    }

    public void applyToAll(int position, int valueMode, int rangeMode, int scope, int syncMode) {
        globalSettings[position].apply(globalSetting, valueMode, rangeMode, scope, syncMode);
    }

    public void assignParam(int position, int index, ParamSource source, int rangeMode, int scope, int syncMode) {
        // The three assign methods differ only in which array the position indexes: parameters,
        // slots or globals.
        paramSettings[position].assign(source, rangeMode, scope, syncMode);
    }

    public void assignParamFrom(int position, int index, ParamSource source, int rangeMode, int scope, int syncMode) {
        slotSettings[position].assign(source, rangeMode, scope, syncMode);
    }

    public void assignParamRange(int position, ParamSource source, int rangeMode, int scope, int syncMode) {
        globalSettings[position].assign(source, rangeMode, scope, syncMode);
    }
}
