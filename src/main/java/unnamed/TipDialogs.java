/*
 * Shows a titled tip dialog whose neutral button writes false under the caller's preference key.
 * The dialog shown last is kept in a static field, so callers can ask whether a tip is on screen.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/**
 * A tip with a "don't show again" button that switches its preference off.
 */
public abstract class TipDialogs {
    public static AlertDialog current;

    /**
     * False before any tip has been shown and once the last one is dismissed.
     */
    public static boolean isShowing() {
        return current != null && current.isShowing();
    }

    public static void showTip(final Context context, String title, String message, final String preference) {
        current = new AlertBuilder(context).setTitle(title).setMessage(message)
                .setPositiveButton(R.string.ok, DialogHandlers.CANCEL)
                .setNeutralButton(R.string.dont_show_again, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        Prefs.of(context).edit().putBoolean(preference, false).apply();
                    }
                }).show();
    }
}
