/*
 * Holds one setting in an array shared with its siblings and changes it in place. take copies
 * value, range, scope, sync and source from another entry, and clear empties value, source and
 * sync. copyTo, moveTo, apply and assign reach other entries through the shared array.
 */
package unnamed;

/**
 * A parameter setting in its list: a value (-1 for none) with its range, scope, sync flag and the
 * source it is assigned to.
 */
public class ValueSetting {
    public final ValueSetting[] list;
    public final int position;
    public int current;
    public int value;
    public int min;
    public int max = 127;
    public int scope;
    public boolean synced;
    public ParamSource source;

    public ValueSetting(ValueSetting[] list, int position, int value) {
        this.list = list;
        // current starts at the setting's own position and is where moveTo next takes the setting
        // from.
        this.position = current = position;
        this.value = value;
    }

    /** The setting at the given position of the same list takes this one's value and range. */
    public void copyTo(int target) {
        list[target].take(this);
    }

    /**
     * Moves the setting from where it is now, this position when a move starts, to the target,
     * which then holds it alone; moving on to further targets takes it along.
     */
    public void moveTo(int target) {
        // Each move passes the setting on from the last target. Moving from 0 to 1 and then to 3
        // leaves only 3 holding it, with 0 and 1 cleared.
        if (target != current) {
            list[target].take(list[current]);
            list[current].clear();
            current = target;
        }
    }

    public void take(ValueSetting from) {
        value = from.value;
        min = from.min;
        max = from.max;
        scope = from.scope;
        synced = from.synced;
        source = from.source;
    }

    /**
     * Range and scope are left as they are.
     */
    public void clear() {
        value = -1;
        source = null;
        synced = false;
    }

    public void apply(ValueSetting from, int valueMode, int rangeMode, int scope, int syncMode) {
        if (rangeMode == 1) {
            min = from.min;
            max = from.max;
        }
        // Mode 1 adds, counting none (-1) as 0 and capping at max: 4 plus 12 gives 16, -1 plus 12
        // gives 12, and 120 plus 20 gives 127. Other modes copy the value.
        value = valueMode == 1 ? Math.min(max, Math.max(0, value) + from.value) : from.value;
        this.scope = scope;
        synced = syncMode == 1;
    }

    public void assign(ParamSource source, int rangeMode, int scope, int syncMode) {
        this.source = source;
        if (rangeMode == 1) {
            min = 0;
            max = 127;
        }
        this.scope = scope;
        synced = syncMode == 1;
    }

    @Override
    public String toString() {
        // A missing value shows as "-", so an empty setting with source LFO reads "- LFO".
        return (value < 0 ? "-" : String.valueOf(value)) + (source != null ? " " + source.name : "");
    }
}
