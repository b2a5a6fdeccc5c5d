/*
 * Static build switches, plus the naming of exports for messages.
 */
package unnamed;

/**
 * This demo build's flags. featuresLocked is its lock: deleting parameters is not offered.
 */
public abstract class BuildFlags {
    public static boolean featuresLocked = true;

    /** Names an export for messages, e.g. "slot 3 mono, 2 regions, switch". Mode 9 is a switch export. */
    public static String exportName(int slot, int mode, boolean mono, boolean switchMode, int[] positions, int[] lengths) {
        // slot is zero-based: slot 0, stereo, one position and mode 1 give "slot 1 stereo, 1
        // region".
        return "slot " + (slot + 1) + (mono ? " mono" : " stereo") + ", " + positions.length + (positions.length == 1 ? " region" : " regions")
                + (mode == 9 ? ", switch" : "");
    }
}
