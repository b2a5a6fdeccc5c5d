/*
 * Formats milliseconds as minutes and two-digit seconds; leftover milliseconds are dropped, so
 * 83999 also gives "1:23".
 */
package unnamed;

import java.util.Locale;

public abstract class TimeFormat {
    /** Milliseconds as minutes and seconds, e.g. 83000 gives "1:23". */
    public static String formatDuration(long millis) {
        long seconds = millis / 1000;
        return String.format(Locale.US, "%d:%02d", seconds / 60, seconds % 60);
    }
}
