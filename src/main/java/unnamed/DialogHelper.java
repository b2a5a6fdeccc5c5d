/*
 * Builds name lists for the three modes, pairs them with the host's current settings in showList,
 * and shows them in an AlertDialog whose clicks go to the dialogs' item listener. listDialog holds
 * the open list; a click clears it before the listener runs, and pause or back dismisses it.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;

/**
 * Lists the entries of one mode (0 parameters, 1 the sixteen slots, other global) and reports the
 * chosen entry. An open list closes on pause and on back.
 */
public class DialogHelper {
    public interface SelectionListener {
        void onSelected(int item);
    }

    /**
     * Titles by mode; showList clamps any mode above 2 to "Global".
     */
    public static final String[] MODES = {"Parameters", "Slots", "Global"};

    public final ParameterDialogs dialogs;
    public AlertDialog listDialog;

    public DialogHelper(ParameterDialogs dialogs) {
        this.dialogs = dialogs;
    }

    public static ParamList listFor(int mode) {
        // Slot names are built fresh on each call; the parameter and global arrays are shared and
        // are never written here.
        String[] names = mode == 0 ? ParamSettings.PARAMETERS : mode == 1 ? new String[16] : ParamSettings.GLOBALS;
        int[] ids = new int[names.length];
        for (int i = 0; i < names.length; i++) {
            // Ids equal positions: entry 3 has id 3.
            ids[i] = i;
            if (mode == 1)
                names[i] = "Slot " + (i + 1);
        }
        return new ParamList(names, ids);
    }

    public String createTitle(int index, int mode, String action) {
        return action + ": " + listFor(mode).getParamName(index);
    }

    /** Lists the mode's entries, each with its current setting. */
    public void showList(int mode) {
        ParamSettings settings = dialogs.host.getParamSettings();
        // Mode is matched as in listFor: 0 and 1 explicitly, anything else as global. Each
        // settings array must be at least as long as its names.
        ValueSetting[] values = mode == 0 ? settings.paramSettings : mode == 1 ? settings.slotSettings : settings.globalSettings;
        // Cloned so that appending values never alters the shared name arrays.
        String[] entries = listFor(mode).names.clone();
        for (int i = 0; i < entries.length; i++)
            entries[i] += ": " + values[i];
        show(MODES[Math.min(mode, 2)], entries, dialogs.itemSelectListener);
    }

    public void show(String title, String[] names, final SelectionListener listener) {
        listDialog = new AlertBuilder(dialogs.activity).setTitle(title).setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Cleared before the listener runs, so a listener that opens a new list keeps its
                // own reference.
                listDialog = null;
                listener.onSelected(which);
            }
        }).show();
    }

    public void onPause() {
        // Pause closes an open list the same way back does; the result is ignored.
        onBackPressed();
    }

    public void onResume() {
    }

    public void onViewCreated(ViewGroup view) {
    }

    /** Closes an open list; true when there was one. */
    public boolean onBackPressed() {
        // A list the user closed still leaves its reference set, so isShowing prevents dismissing
        // it a second time.
        if (listDialog == null || !listDialog.isShowing())
            return false;
        listDialog.dismiss();
        listDialog = null;
        return true;
    }
}
