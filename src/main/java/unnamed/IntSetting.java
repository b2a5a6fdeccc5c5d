/*
 * A named setting that stores its state as an integer value.
 */
package unnamed;

public class IntSetting extends Setting {
    public int value;

    public IntSetting(String name, int value) {
        super(name);
        this.value = value;
    }

    @Override
    public void setState(int state) {
        value = state;
    }
}
