/*
 * Handles OK on the copy list dialog by taking the checked positions from
 * ParameterDialogs.selectedItems. When none are checked, it closes the action menu and shows a
 * toast. Otherwise it asks for confirmation in a dialog naming them. Confirming passes the
 * positions and the chosen ValueSetting to CopyItemListener.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.Toast;

import java.util.ArrayList;

public class CopyConfirmListener implements DialogInterface.OnClickListener {
    public final ParameterDialogs dialogs;
    public final ParamList paramList;
    public final Resources resources;
    /**
     * Chosen by createCopyDialog from mode and index; copyTo is called on it once per checked
     * position.
     */
    public final ValueSetting setting;

    public CopyConfirmListener(ParameterDialogs dialogs, ParamList paramList, Resources resources, ValueSetting setting) {
        this.dialogs = dialogs;
        this.paramList = paramList;
        this.resources = resources;
        this.setting = setting;
    }

    @Override
    public void onClick(DialogInterface dialog, int item) {
        ArrayList selected = dialogs.selectedItems;
        // Cleared on read so a repeated OK press returns without acting.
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
            // The list holds boxed Integers added by the row click listener, so this cast unboxes
            // each position.
            selectedIndices[s] = (Integer) selected.get(s);
        }
        StringBuffer sb = new StringBuffer();
        for (int i : selectedIndices) {
            sb.append('\n').append(paramList.names[i]);
        }
        new AlertBuilder(dialogs.activity)
                .setTitle(resources.getString(R.string.CopyParams) + '?')
                .setMessage(resources.getString(R.string.CopyAssignment, sb.toString()))
                .setPositiveButton(resources.getString(R.string.OK), new CopyItemListener(this, selectedIndices))
                .setNegativeButton(resources.getString(R.string.Close), DialogHandlers.CANCEL)
                .show();
    }
}
