/*
 * After confirmation, closes the action menu and deletes each checked row, using the row's id from
 * paramList.ids and refreshing the host after each.
 */
package unnamed;

import android.content.DialogInterface;

public class DeleteItemListener implements DialogInterface.OnClickListener {

    public final DeleteConfirmListener confirm;
    public final int[] indices;

    public DeleteItemListener(DeleteConfirmListener confirm, int[] indices) {
        this.confirm = confirm;
        this.indices = indices;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        confirm.dialogs.dismissDialog();
        for (int i = 0; i < indices.length; i++) {
            final int index = indices[i];
            final int position = confirm.paramList.ids[index];
            // Modes 0 and 1 remove with the stored index, via removeParam or removeFromSlot; any
            // other mode calls clearParam with the id alone.
            if (confirm.listId == 0)
                confirm.dialogs.host.getParamSettings().removeParam(position, confirm.index);
            else if (confirm.listId == 1)
                confirm.dialogs.host.getParamSettings().removeFromSlot(position, confirm.index);
            else
                confirm.dialogs.host.getParamSettings().clearParam(position);
            confirm.dialogs.host.refresh();
        }
    }
}
