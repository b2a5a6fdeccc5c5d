/*
 * Wraps a ProgressDialog and hands every call to the activity's UI thread, so only that thread
 * touches the dialog field. start creates the dialog in waiting style, setMode(1) switches it to a
 * percentage and dismiss closes it.
 */
package unnamed;

import android.app.Activity;
import android.app.ProgressDialog;

/**
 * The editor's progress dialog: start shows it waiting, mode 1 shows the percentage. Callable from
 * any thread.
 */
public class SampleProgress {
    public final Activity activity;
    public ProgressDialog dialog;

    public SampleProgress(Activity activity) {
        this.activity = activity;
    }

    public void start(final int max) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dialog = new ProgressDialog(activity);
                dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                dialog.setIndeterminate(true);
                dialog.setMax(max);
                dialog.show();
            }
        });
    }

    public void setMode(final int mode) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Does nothing if start has not yet created a dialog or dismiss has removed it.
                if (dialog != null)
                    dialog.setIndeterminate(mode != 1);
            }
        });
    }

    public void setProgress(final int progress) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null)
                    dialog.setProgress(progress);
            }
        });
    }

    public void dismiss() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (dialog != null)
                    dialog.dismiss();
                // Cleared so that later setMode and setProgress calls are ignored.
                dialog = null;
            }
        });
    }
}
