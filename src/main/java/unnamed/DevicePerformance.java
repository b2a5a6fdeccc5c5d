/*
 * Keeps one device rating in a static field, computed on first request.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Rates the device as its core count times the fastest core's clock in GHz (1 GHz when the clock
 * can't be read). The rating is measured once.
 */
public abstract class DevicePerformance {
    /**
     * A negative value means not yet measured; the first getRating call replaces it.
     */
    public static float rating = -1F;

    public static float getRating() {
        if (rating < 0F) {
            float ghz = 1F;
            try (BufferedReader reader = new BufferedReader(new FileReader("/sys/devices/system/cpu/cpu0/cpufreq/cpuinfo_max_freq"))) {
                // The file holds kHz, so dividing by a million gives GHz: 2400000 becomes 2.4. Any
                // failure, including an empty file, keeps 1.
                ghz = Long.parseLong(reader.readLine().trim()) / 1000000F;
            } catch (Exception e) {
                // no clock to read
            }
            rating = Runtime.getRuntime().availableProcessors() * ghz;
        }
        return rating;
    }
}
