package unnamed;

/**
 * This demo build's flags. featuresLocked is its lock: deleting parameters is not offered.
 */
public abstract class BuildFlags {
    public static boolean featuresLocked = true;
}
