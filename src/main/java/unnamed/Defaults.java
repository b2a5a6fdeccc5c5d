/*
 * Static modes shared across the app; all three start at 0, and source starts as the first entry
 * of ParamSource.ALL.
 */
package unnamed;

/**
 * How apply and assign treat their targets: valueMode 0 sets the value and 1 adds it, rangeMode 1
 * copies the range too, syncMode 1 keeps the target in sync; source is what assign uses.
 */
public abstract class Defaults {
    public static int valueMode;
    public static int rangeMode;
    public static int syncMode;
    public static ParamSource source = ParamSource.ALL[0];

    public static ParamSource getSource() {
        return source;
    }
}
