/*
 * Handles OK on the move list dialog by taking and clearing the checked positions in
 * ParameterDialogs.selectedItems. If none are checked, it closes the action menu and shows a
 * toast. Otherwise it asks for confirmation in a dialog that lists their names. Confirming passes
 * the positions and the chosen ValueSetting to MoveItemListener.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.widget.Toast;

import java.util.ArrayList;

public class MoveConfirmListener implements DialogInterface.OnClickListener {
	public final ParameterDialogs dialogs;
	public final ParamList paramList;
	public final Resources resources;
	public final ValueSetting setting;
	
    public MoveConfirmListener(ParameterDialogs dialogs, ParamList paramList, Resources resources, ValueSetting setting) {
    	this.dialogs = dialogs;
    	this.paramList = paramList;
    	this.resources = resources;
    	this.setting = setting;
    }
    
	@Override
	public void onClick(DialogInterface dialog, int item) {
		ArrayList selected = dialogs.selectedItems;
		// Cleared at once, so a second OK press sees null and does nothing.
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
			// Each name is put on its own line, e.g. "\nA\nB" for rows A and B, and fills the
			// MoveAssignment text.
			sb.append('\n').append(paramList.names[i]);
		}
		new AlertBuilder(dialogs.activity)
			.setTitle(resources.getString(R.string.MoveTo) + '?')
			.setMessage(resources.getString(R.string.MoveAssignment, sb.toString()))
			.setPositiveButton(resources.getString(R.string.OK), new MoveItemListener(this, selectedIndices))
			.setNegativeButton(resources.getString(R.string.Close), DialogHandlers.CANCEL)
			.show();
	}
}
