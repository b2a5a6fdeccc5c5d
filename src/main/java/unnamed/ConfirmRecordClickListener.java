/*
 * Dialog button handler: when the user confirms, it starts recording on the parent's screen with
 * the parent's info.
 */
package unnamed;

import android.content.DialogInterface;

public class ConfirmRecordClickListener implements DialogInterface.OnClickListener {
	
	public final RecordDialogListener parent;
	 
	public ConfirmRecordClickListener (RecordDialogListener parent) {
		this.parent = parent;
	}

	@Override
	public void onClick (DialogInterface dialog, int which) {
		parent.screen.startRecording (parent.info);
	}

}
