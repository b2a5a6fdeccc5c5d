/*
 * Handles OK on the delete list dialog by reading and clearing the checked positions in
 * ParameterDialogs.selectedItems. When none are checked, it closes the action menu and shows a
 * toast. Otherwise it opens a confirmation that lists the names. Confirming hands the positions,
 * mode and index to DeleteItemListener.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.Toast;

import java.util.ArrayList;

public class DeleteConfirmListener implements DialogInterface.OnClickListener {
    public final ParameterDialogs dialogs;
    public final ParamList paramList;
    public final Resources resources;
    /**
     * Taken from the mode argument; selects removeParam for 0, removeFromSlot for 1 and clearParam
     * for any other value.
     */
    public final int listId;
    public final int index;

    public DeleteConfirmListener(ParameterDialogs dialogs, ParamList paramList, Resources resources, int mode, int index) {
        this.dialogs = dialogs;
        this.paramList = paramList;
        this.resources = resources;
        this.listId = mode;
        this.index = index;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        ArrayList selected = dialogs.selectedItems;
        dialogs.selectedItems = null;
        if (selected == null)
            return;
        if (selected.isEmpty()) {
            // An empty selection also closes the action menu, so the user has to open it again to
            // retry.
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
                .setTitle(resources.getString(R.string.DeleteAssignments) + '?')
                .setMessage(resources.getString(R.string.DeleteASSIGN, sb.toString()))
                .setPositiveButton(resources.getString(R.string.OK), new DeleteItemListener(this, selectedIndices))
                .setNegativeButton(resources.getString(R.string.Close), DialogHandlers.CANCEL)
                .show();
    }
}
