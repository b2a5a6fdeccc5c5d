/*
 * Shared dialog helpers: a cancel listener and a padding setter that takes dp.
 */
package unnamed;

import android.content.DialogInterface;
import android.view.View;

public abstract class DialogHandlers {
    /** A button that only closes its dialog. */
    public static final DialogInterface.OnClickListener CANCEL = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            // cancel, unlike dismiss, also fires the dialog's cancel listener.
            dialog.cancel();
        }
    };

    /** Paddings in dp. */
    public static void setPadding(View view, float left, float top, float right, float bottom) {
        float density = view.getResources().getDisplayMetrics().density;
        // Each side is scaled and rounded on its own: 8 dp at density 2.75 gives 22 px.
        view.setPadding(Math.round(left * density), Math.round(top * density), Math.round(right * density), Math.round(bottom * density));
    }
}
