/*
 * Tests smaller parts of the app: the two please-wait screens, the AudioCaps rules driven by
 * DevicePerformance.rating and AppConfig.DEVICE_API_VERSION, PermissionCompat's filtering of
 * requests by SDK level, and ToggleButtonState. The expected numbers fix how each rule maps its
 * inputs to its results.
 */
package unnamed;

import static org.junit.Assert.*;

import android.app.Activity;
import android.os.Build;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.jalvilix.android.common.view.CustomButton;
import com.jalvilix.android.common.view.CustomToggleButton;
import com.jalvilix.gstompercommon.PleaseWaitLandscape;
import com.jalvilix.gstompercommon.PleaseWaitPortrait;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ShellTest {
    @Test
    public void pleaseWaitScreensShowTextAndProgress() {
        for (Class<? extends Activity> screen : java.util.List.of(PleaseWaitLandscape.class, PleaseWaitPortrait.class)) {
            Activity activity = Screens.start(screen);
            assertEquals("Please wait…", ((TextView) activity.findViewById(R.id.wait_text)).getText().toString());
            // The progress bar is expected as the second child of the wait text's parent.
            ProgressBar bar = (ProgressBar) ((android.view.ViewGroup) activity.findViewById(R.id.wait_text).getParent()).getChildAt(1);
            assertTrue(bar.isIndeterminate());
        }
    }

    @Test
    public void audioCapsRules() {
        DevicePerformance.rating = 3.0F;
        // reset() leaves mode at -1; the mode is then set by hand to read the rate for each value.
        AudioCaps.reset();
        assertEquals(-1, AudioCaps.mode);
        AppConfig.DEVICE_API_VERSION = 120;
        AudioCaps.mode = 1;
        // At API version 120, mode 1 gives 22050 and mode 3 gives 32000, with a buffer multiplier
        // of 16.
        assertEquals(22050, AudioCaps.getSampleRate());
        AudioCaps.mode = 3;
        assertEquals(32000, AudioCaps.getSampleRate());
        assertEquals(16, AudioCaps.getBufferMultiplier());
        AudioCaps.selectDefaultMode(true);
        assertTrue(AudioCaps.isModeZero() && AudioCaps.isForced());
        // The multiplier rises with the API version: 16 at 120, 32 at 160 and 64 at 250.
        AppConfig.DEVICE_API_VERSION = 160;
        assertEquals(32, AudioCaps.getBufferMultiplier());
        AppConfig.DEVICE_API_VERSION = 250;
        assertEquals(64, AudioCaps.getBufferMultiplier());
        // Thread and worker counts follow the rating: 3.0 gives 4 threads and 2 workers, 1.0 gives
        // 2 threads and a rate of 18000, and 6.5 gives 5 threads and 4 workers.
        assertEquals(4, AudioCaps.getThreadCount());
        assertEquals(2, AudioCaps.getWorkerCount());
        assertEquals(0, AudioCaps.getReducedQualityLevel());
        DevicePerformance.rating = 1.0F;
        assertEquals(18000, AudioCaps.getSampleRate());
        assertEquals(2, AudioCaps.getThreadCount());
        DevicePerformance.rating = 6.5F;
        assertEquals(5, AudioCaps.getThreadCount());
        assertEquals(4, AudioCaps.getWorkerCount());
        // An AudioStreamException as the direct cause, or an AudioInitException itself, counts as
        // recoverable; an AudioInitException two causes deep does not.
        assertTrue(AudioCaps.isRecoverableError(new RuntimeException(new AudioStreamException("lost"))));
        assertTrue(AudioCaps.isRecoverableError(new AudioInitException("busy")));
        assertFalse(AudioCaps.isRecoverableError(new RuntimeException(new RuntimeException(new AudioInitException("deep")))));
        // Both examples fit major × 10 + minor: 8.1.0 gives 81, and 15 with no minor gives 150.
        assertEquals(81, AppConfig.versionOf("8.1.0"));
        assertEquals(150, AppConfig.versionOf("15"));
    }

    /**
     * told holds the last request code the callback received, and stays -1 while it has not been
     * called.
     */
    public static class AskingActivity extends Activity implements PermissionCompat.PermissionRequestCallback {
        int told = -1;

        @Override
        public void onPermissionsRequested(int requestCode) {
            told = requestCode;
        }
    }

    @Test
    public void permissionRequestDropsNotificationsBelow33() {
        AskingActivity activity = org.robolectric.Robolectric.buildActivity(AskingActivity.class).setup().get();
        ShadowActivity shadow = shadowOf(activity);
        PermissionCompat.genericRequestPermissionsCompat(activity, new String[] {"android.permission.CAMERA", "android.permission.POST_NOTIFICATIONS"}, 7);
        // At the runner's own SDK level, both permissions are requested.
        assertEquals(2, shadow.getLastRequestedPermission().requestedPermissions.length);
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 30 and restored in finally, so later tests see the real level even
        // if an assertion fails.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 30);
        try {
            PermissionCompat.genericRequestPermissionsCompat(activity, new String[] {"android.permission.CAMERA", "android.permission.POST_NOTIFICATIONS"}, 8);
            // Below 33, POST_NOTIFICATIONS is dropped and the callback gets the request code; a
            // request with nothing left after the drop does not reach the callback.
            assertArrayEquals(new String[] {"android.permission.CAMERA"}, shadow.getLastRequestedPermission().requestedPermissions);
            assertEquals(8, activity.told);
            activity.told = -1;
            PermissionCompat.genericRequestPermissionsCompat(activity, new String[] {"android.permission.POST_NOTIFICATIONS"}, 9);
            assertEquals(-1, activity.told);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // An empty permission name is rejected with IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> PermissionCompat.genericRequestPermissionsCompat(activity, new String[] {""}, 1));
    }

    @Test
    public void toggleButtonStateAppliesThroughPost() {
        Activity activity = Screens.start(PleaseWaitLandscape.class);
        ToggleButtonState state = new ToggleButtonState();
        state.button = new CustomButton(activity, null);
        state.toggle = new CustomToggleButton(activity, null);
        android.widget.LinearLayout layout = new android.widget.LinearLayout(activity);
        layout.addView(state.button);
        layout.addView(state.toggle);
        activity.setContentView(layout);
        state.stateDrawable1 = new android.graphics.drawable.ColorDrawable(0xFF00FF00);
        // Both changes are checked only after Screens.idle(), which runs any work they posted to
        // the main looper.
        state.setState(1);
        state.setChecked(true);
        Screens.idle();
        assertSame(state.stateDrawable1, state.button.getBackground());
        assertTrue(state.toggle.isChecked());
        // State 7 leaves the background at stateDrawable1.
        state.setState(7);
        Screens.idle();
        assertSame(state.stateDrawable1, state.button.getBackground());
    }
}
