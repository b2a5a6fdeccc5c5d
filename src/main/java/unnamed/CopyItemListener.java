/*
 * On confirmation, closes the action menu and calls copyTo on the chosen setting with the id of
 * each checked row, in ascending row order, refreshing the host after each.
 */
package unnamed;

import android.content.DialogInterface;

public class CopyItemListener implements DialogInterface.OnClickListener {

    public final CopyConfirmListener confirm;
    public final int[] indices;

    public CopyItemListener(CopyConfirmListener confirm, int[] indices) {
        this.confirm = confirm;
        this.indices = indices;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        confirm.dialogs.dismissDialog();
        for (int i = 0; i < indices.length; i++) {
            final int index = indices[i];
            final int position = confirm.paramList.ids[index];
            confirm.setting.copyTo(position);
            confirm.dialogs.host.refresh();
        }
    }
}
