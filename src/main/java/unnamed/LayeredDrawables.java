/*
 * Combines drawables into a LayerDrawable of a frame plus an optional icon, and loads asset icons
 * either as they are or scaled by a whole factor.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.view.Gravity;

/**
 * A button background: a frame with an optional icon centred on it.
 */
public abstract class LayeredDrawables {
    public static Drawable layer(Drawable frame, Drawable icon) {
        if (icon == null)
            return new LayerDrawable(new Drawable[] {frame});
        LayerDrawable layers = new LayerDrawable(new Drawable[] {frame, icon});
        // Index 1 is the icon; centring keeps it at its own size instead of stretching it over the
        // frame.
        layers.setLayerGravity(1, Gravity.CENTER);
        return layers;
    }

    public static Drawable icon(String name, boolean filter) {
        BitmapDrawable icon = AssetDrawables.load(name);
        // With filter off, the icon keeps hard pixel edges when it is scaled while drawing.
        icon.setFilterBitmap(filter);
        return icon;
    }

    /** The icon at scale times its size. */
    public static Drawable scaledIcon(int scale, String name, boolean filter) {
        Bitmap bitmap = AssetDrawables.load(name).getBitmap();
        // A 24 by 16 image at scale 3 becomes 72 by 48; filter picks bilinear sampling over
        // nearest-neighbour.
        Bitmap scaled = Bitmap.createScaledBitmap(bitmap, bitmap.getWidth() * scale, bitmap.getHeight() * scale, filter);
        return new BitmapDrawable(AppConfig.appContext.getResources(), scaled);
    }
}
