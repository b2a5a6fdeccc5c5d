/*
 * Loads asset images through the application context that AppConfig holds, so it works only after
 * an activity has set it, and builds state-list drawables from them. A missing asset becomes an
 * unchecked WrappedException that names the file.
 */
package unnamed;

import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.StateListDrawable;

import java.io.IOException;
import java.io.InputStream;

/**
 * Drawables made from the images in the app's assets.
 */
public abstract class AssetDrawables {
    public static BitmapDrawable load(String name) {
        // try-with-resources closes the stream once decoding returns.
        try (InputStream in = AppConfig.appContext.getAssets().open(name)) {
            return new BitmapDrawable(AppConfig.appContext.getResources(), BitmapFactory.decodeStream(in));
        } catch (IOException e) {
            throw new WrappedException("Missing asset " + name, e);
        }
    }

    /** On while checked, off otherwise. */
    public static Drawable toggleStates(String on, String off, boolean fade) {
        StateListDrawable states = new StateListDrawable();
        // With fade, leaving a state fades out over 150 ms; 0 switches at once.
        states.setExitFadeDuration(fade ? 150 : 0);
        states.addState(new int[] {android.R.attr.state_checked}, load(on));
        // The empty state set matches every state, so it must come last; added first, it would
        // hide the checked image.
        states.addState(new int[] {}, load(off));
        return states;
    }

    /** On while pressed, disabled while not enabled, off otherwise. */
    public static Drawable buttonStates(String on, String off, String disabled, boolean fade) {
        StateListDrawable states = new StateListDrawable();
        states.setExitFadeDuration(fade ? 150 : 0);
        // Disabled is tested before pressed, so a disabled button never shows its pressed image.
        states.addState(new int[] {-android.R.attr.state_enabled}, load(disabled));
        states.addState(new int[] {android.R.attr.state_pressed}, load(on));
        states.addState(new int[] {}, load(off));
        return states;
    }
}
