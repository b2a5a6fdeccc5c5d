/*
 * Shared static state: the main group holds four entries of kind 1, and params has one value per
 * parameter name.
 */
package unnamed;

/**
 * The app's item state: the main group of groups, the applied parameter values and the flags,
 * whose first holds bit 1 once anything changed.
 */
public abstract class AppState {
    public static ItemGroup mainGroup = new ItemGroup(1, 4);
    public static int[] params = new int[ParamSettings.PARAMETERS.length];
    public static int[] flags = new int[1];
}
