/*
 * Loads a drawable resource through the application context that AppConfig holds.
 */
package unnamed;

import android.graphics.drawable.Drawable;

public abstract class Drawables {
    public static Drawable fromRes(int id) {
        return AppConfig.appContext.getDrawable(id);
    }
}
