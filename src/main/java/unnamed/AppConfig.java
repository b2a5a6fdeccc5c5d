/*
 * Global static configuration that every screen reads.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;

/**
 * App-wide settings: the device's Android version times ten (8.1 gives 81), the text colour tables,
 * the label typeface and the compact layout switch.
 */
public abstract class AppConfig {
    /**
     * Computed once, when the class loads.
     */
    public static int DEVICE_API_VERSION = versionOf(Build.VERSION.RELEASE);
    /**
     * Set by GstBaseActivity.onCreate; null until the first activity is created.
     */
    public static Context appContext;
    public static int[] primaryTextColors = {0xFFE0E0E0, 0xFFFFFFFF};
    public static int[] activeTextColors = {0xFF40FF40, 0xFFFFD040};
    public static int[] disabledTextColors = {0xFF707070, 0xFF505050};
    public static Typeface labelTypeface = Typeface.MONOSPACE;
    public static int labelTypefaceStyle = Typeface.BOLD;
    public static boolean compactMode;

    public static int versionOf(String release) {
        // Appending ".0" guarantees a second part: "10" becomes "10.0" and gives 100, and "8.1.0"
        // gives 81. A non-numeric or empty part, as in "8.", gives 0.
        String[] parts = (release + ".0").split("\\.");
        try {
            return Integer.parseInt(parts[0]) * 10 + Integer.parseInt(parts[1]);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
