/*
 * Opens the private shared preferences named after the package plus "_preferences", the name
 * Android uses for default preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

public abstract class Prefs {
    public static SharedPreferences of(Context context) {
        return context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }
}
