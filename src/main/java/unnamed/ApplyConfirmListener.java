/*
 * Handles OK on the apply list dialog by reading the positions checked in
 * ParameterDialogs.selectedItems. If any are checked, it opens a second dialog that lists their
 * names and asks the user to confirm. That dialog's OK passes the positions to ApplyItemListener,
 * which applies them. An empty selection instead closes the action menu and shows a toast.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.Toast;

import java.util.ArrayList;

public class ApplyConfirmListener implements DialogInterface.OnClickListener {
    public final ParameterDialogs dialogs;
    public final ParamList paramList;
    public final Resources resources;
    /**
     * Copied from the mode argument; ApplyItemListener calls applyToParam for 0, applyToSlot for 1
     * and applyToAll for any other value.
     */
    public final int listId;
    public final int index;

    public ApplyConfirmListener(ParameterDialogs dialogs, ParamList paramList, Resources resources, int mode, int index) {
        this.dialogs = dialogs;
        this.paramList = paramList;
        this.resources = resources;
        this.listId = mode;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        ArrayList selected = dialogs.selectedItems;
        // The list is taken and the field cleared at once, so a repeated OK press finds null and
        // returns without doing anything.
        dialogs.selectedItems = null;
        if (selected == null)
            return;
        if (selected.isEmpty()) {
            dialogs.dismissDialog();
            Toast.makeText(dialogs.activity, "No Parameter selected", Toast.LENGTH_SHORT).show();
            return;
        }
        final int[] selectedIndices = new int[selected.size()];
        for (int s = 0; s < selected.size(); s++) {
            selectedIndices[s] = (Integer) selected.get(s);
        }
        StringBuffer sb = new StringBuffer();
        for (int i : selectedIndices) {
            sb.append('\n').append(paramList.names[i]);
        }
        new AlertBuilder(dialogs.activity)
                .setTitle(resources.getString(R.string.APPLYTOSCOPE) + '?')
                .setMessage(resources.getString(R.string.DOAPPLYTOSCOPE, sb.toString()))
                .setPositiveButton(resources.getString(R.string.OK), new ApplyItemListener(this, selectedIndices))
                .setNegativeButton(resources.getString(R.string.Close), DialogHandlers.CANCEL)
                .show();
    }
}
