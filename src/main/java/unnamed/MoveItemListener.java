/*
 * On confirmation, closes the action menu and calls moveTo on the chosen setting for the id of
 * each checked row, refreshing the host after each.
 */
package unnamed;

import android.content.DialogInterface;

public class MoveItemListener implements DialogInterface.OnClickListener {

    public final MoveConfirmListener confirm;
    public final int[] indices;

    public MoveItemListener(MoveConfirmListener confirm, int[] indices) {
        this.confirm = confirm;
        this.indices = indices;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        confirm.dialogs.dismissDialog();
        // current is set from position once, before the first moveTo, not between items.
        confirm.setting.current = confirm.setting.position;
        for (int i = 0; i < indices.length; i++) {
            final int index = indices[i];
            final int position = confirm.paramList.ids[index];
            confirm.setting.moveTo(position);
            confirm.dialogs.host.refresh();
        }
    }
}
