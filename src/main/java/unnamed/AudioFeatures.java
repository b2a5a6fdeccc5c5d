/*
 * Asks the package manager whether the device declares the low-latency audio feature.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public abstract class AudioFeatures {
    public static boolean hasLowLatency(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_AUDIO_LOW_LATENCY);
    }
}
