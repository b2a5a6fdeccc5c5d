/*
 * Keeps an on/off state and, in the slot form, the SampleSlot whose layers receive samples.
 * applyTo loads only the engine's current layer and finishes that load, while apply loads every
 * layer without finishing. Both turn the setting on only after all loads return.
 */
package unnamed;

/**
 * A setting that is off in state 0 and active in any other state.
 */
public class BoolSetting extends Setting {
    public int state;
    /**
     * Null unless the slot constructor made this setting.
     */
    public SampleSlot target;

    public BoolSetting(String name, int state) {
        super(name);
        this.state = state;
    }

    /** A setting that holds whether its slot has a sample loaded. */
    public BoolSetting(String name, SampleSlot target) {
        this(name, 0);
        this.target = target;
    }

    /** Loads the sample into the slot's layer that the engine has current and finishes it; the setting turns on. */
    public void applyTo(SampleData data, SampleProgressListener listener) throws java.io.IOException {
        // Needs a slot target; the name-and-state constructor leaves target null.
        SampleLayer layer = target.layers[SampleEngine.get().currentLayer];
        // An IOException from either step leaves state unchanged, because state is set only after
        // both.
        layer.loadSample(data, listener);
        layer.finishLoad();
        state = 1;
    }

    /** Loads the sample into every layer of the slot; the setting turns on. */
    public void apply(SampleData data, SampleProgressListener listener) {
        for (SampleLayer layer : target.layers)
            layer.loadSample(data, listener);
        state = 1;
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    public boolean isActive() {
        return state != 0;
    }
}
