/*
 * Base for named settings; subclasses decide what each state does.
 */
package unnamed;

/**
 * A named setting whose state a selection sets.
 */
public abstract class Setting {
    public final String name;

    public Setting(String name) {
        this.name = name;
    }

    public abstract void setState(int state);
}
