/*
 * Runs the confirmed apply: it closes the action menu, then handles each checked position in turn.
 * For each one it calls the settings method chosen by listId, passing the id, the index, the host
 * scope and the Defaults value, range and sync modes.
 */
package unnamed;

import android.content.DialogInterface;

public class ApplyItemListener implements DialogInterface.OnClickListener {

    public final ApplyConfirmListener confirm;
    public final int[] indices;

    public ApplyItemListener(ApplyConfirmListener confirm, int[] indices) {
        this.confirm = confirm;
        this.indices = indices;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        confirm.dialogs.dismissDialog();
        for (int i = 0; i < indices.length; i++) {
            final int index = indices[i];
            // ids turns a row position into the id the settings use; checked row 2 uses ids[2].
            final int position = confirm.paramList.ids[index];
            if (confirm.listId == 0)
                confirm.dialogs.host.getParamSettings().applyToParam(position, confirm.index, Defaults.valueMode, Defaults.rangeMode, confirm.dialogs.host.scope, Defaults.syncMode);
            else if (confirm.listId == 1)
                confirm.dialogs.host.getParamSettings().applyToSlot(position, confirm.index, Defaults.valueMode, Defaults.rangeMode, confirm.dialogs.host.scope, Defaults.syncMode);
            else
                confirm.dialogs.host.getParamSettings().applyToAll(position, Defaults.valueMode, Defaults.rangeMode, confirm.dialogs.host.scope, Defaults.syncMode);
            // The host refreshes after every item, not once at the end.
            confirm.dialogs.host.refresh();
        }
    }
}
