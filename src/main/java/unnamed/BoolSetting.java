package unnamed;

/**
 * A setting that is off in state 0 and active in any other state.
 */
public class BoolSetting extends Setting {
    public int state;

    public BoolSetting(String name, int state) {
        super(name);
        this.state = state;
    }

    @Override
    public void setState(int state) {
        this.state = state;
    }

    public boolean isActive() {
        return state != 0;
    }
}
