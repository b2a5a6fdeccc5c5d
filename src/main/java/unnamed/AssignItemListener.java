/*
 * Carries out a confirmed assignment: it closes the action menu, then maps each checked position
 * through paramList.ids. For each id it calls the assign method chosen by listId and refreshes the
 * host.
 */
package unnamed;

import android.content.DialogInterface;

public class AssignItemListener implements DialogInterface.OnClickListener {

    public final AssignConfirmListener confirm;
    public final int[] indices;

    public AssignItemListener(AssignConfirmListener confirm, int[] indices) {
        this.confirm = confirm;
        this.indices = indices;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        confirm.dialogs.dismissDialog();
        for (int i = 0; i < indices.length; i++) {
            final int index = indices[i];
            final int position = confirm.paramList.ids[index];
            // Mode 0 calls assignParam and mode 1 calls assignParamFrom, both with index; any
            // other mode calls assignParamRange, which gets no index. All of them pass the same
            // source, the Defaults range and sync modes and the host scope.
            if (confirm.listId == 0)
                confirm.dialogs.host.getParamSettings().assignParam(position, confirm.index, confirm.paramSource, Defaults.rangeMode, confirm.dialogs.host.scope, Defaults.syncMode);
            else if (confirm.listId == 1)
                confirm.dialogs.host.getParamSettings().assignParamFrom(position, confirm.index, confirm.paramSource, Defaults.rangeMode, confirm.dialogs.host.scope, Defaults.syncMode);
            else
                confirm.dialogs.host.getParamSettings().assignParamRange(position, confirm.paramSource, Defaults.rangeMode, confirm.dialogs.host.scope, Defaults.syncMode);
            confirm.dialogs.host.refresh();
        }
    }
}
