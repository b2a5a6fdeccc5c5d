/*
 * Adds one chained call that sets title and icon together and returns this builder for further
 * AlertDialog.Builder calls.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * An AlertDialog.Builder that can set a title and its icon in one call.
 */
public class AlertBuilder extends AlertDialog.Builder {
    public AlertBuilder(Context context) {
        super(context);
    }

    public AlertBuilder titleWithIcon(CharSequence title, Drawable icon) {
        setTitle(title);
        setIcon(icon);
        return this;
    }
}
