/*
 * Stacks a background and two clipped bars into one LayerDrawable that a horizontal progress bar
 * can use.
 */
package unnamed;

import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

public abstract class ProgressDrawables {
    /** A horizontal progress drawable: the background, then the secondary and primary bars. */
    public static Drawable create(Drawable background, Drawable primary, Drawable secondary) {
        LayerDrawable layers = new LayerDrawable(new Drawable[] {background,
                new ClipDrawable(secondary, Gravity.LEFT, ClipDrawable.HORIZONTAL),
                new ClipDrawable(primary, Gravity.LEFT, ClipDrawable.HORIZONTAL)});
        // The standard ids let a ProgressBar find each layer and set the clip level of both bars
        // from its progress values.
        layers.setId(0, android.R.id.background);
        layers.setId(1, android.R.id.secondaryProgress);
        layers.setId(2, android.R.id.progress);
        return layers;
    }
}
