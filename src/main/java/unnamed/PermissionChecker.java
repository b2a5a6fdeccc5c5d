/*
 * check returns true at once when recording is granted. Otherwise it starts the request with code
 * 1 and returns false, and the user's answer arrives later.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

/**
 * Checks the microphone permission, and asks for it when it is missing.
 */
public class PermissionChecker {
    public final Activity activity;

    public PermissionChecker(Activity activity) {
        this.activity = activity;
    }

    public boolean check() {
        if (activity.checkSelfPermission(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED)
            return true;
        PermissionCompat.genericRequestPermissionsCompat(activity, new String[] {Manifest.permission.RECORD_AUDIO}, 1);
        return false;
    }
}
