/*
 * Helpers that let Robolectric tests act on the paused main looper as a user would: nearly every
 * call idles the main looper before it returns or reads, so clicks, posted work and dialog shows
 * have taken effect. dialog() always gives the latest dialog Robolectric recorded, so answer, ok
 * and tick act on whatever was shown last.
 */
package unnamed;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Starts a screen and answers its dialogs, as a person would.
 */
public final class Screens {
    public static <A extends Activity> A start(Class<A> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    public static void idle() {
        ShadowLooper.idleMainLooper();
    }

    /** Lets the task thread finish its tasks, then the main thread. */
    public static void tasks() {
        // The task thread may not exist yet; its looper is idled first so that work it posts back
        // is already on the main looper when idle() runs.
        if (TaskExecutor.thread != null)
            org.robolectric.Shadows.shadowOf(TaskExecutor.thread.getLooper()).idle();
        idle();
    }

    /** Lets the main thread's clock run on. */
    public static void later(long millis) {
        // Delayed messages that fall due within millis run as the clock moves forward by that
        // amount.
        ShadowLooper.idleMainLooper(millis, java.util.concurrent.TimeUnit.MILLISECONDS);
    }

    public static void click(View view) {
        view.performClick();
        idle();
    }

    public static Dialog dialog() {
        idle();
        return ShadowDialog.getLatestDialog();
    }

    /** Presses a button of the latest dialog: BUTTON_POSITIVE, BUTTON_NEGATIVE, ... */
    public static void answer(int which) {
        click(((AlertDialog) dialog()).getButton(which));
    }

    public static void ok() {
        answer(AlertDialog.BUTTON_POSITIVE);
    }

    /** Ticks rows of the list in the latest dialog. */
    public static void tick(int... rows) {
        // The list is looked up in the dialog's window when the AlertDialog has none of its own;
        // rows are clicked in the given order, all before one final idle.
        ListView list = ((AlertDialog) dialog()).getListView() != null ? ((AlertDialog) dialog()).getListView() : findList(dialog().getWindow().getDecorView());
        for (int row : rows) {
            list.performItemClick(null, row, row);
        }
        idle();
    }

    /**
     * Depth first in child order, giving the first ListView found, or null if there is none.
     */
    public static ListView findList(View view) {
        if (view instanceof ListView)
            return (ListView) view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                ListView found = findList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    /**
     * The same depth-first search, for a RadioGroup.
     */
    public static android.widget.RadioGroup findRadio(View view) {
        if (view instanceof android.widget.RadioGroup)
            return (android.widget.RadioGroup) view;
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.widget.RadioGroup found = findRadio(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null)
                    return found;
            }
        return null;
    }

    /** All the text that a view and its children show. */
    public static String textOf(View view) {
        StringBuilder text = new StringBuilder();
        // Text is collected in pre-order with a newline after each TextView, so button labels,
        // which are TextViews, are included too.
        if (view instanceof android.widget.TextView)
            text.append(((android.widget.TextView) view).getText()).append('\n');
        if (view instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++)
                text.append(textOf(((android.view.ViewGroup) view).getChildAt(i)));
        return text.toString();
    }

    public static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }
}
