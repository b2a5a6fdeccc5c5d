/*
 * Reacts to the record button using the recording, playing and armed flags of the shared
 * RecordState. With none set, it asks the screen to begin recording. When recording and armed but
 * not playing, it shows a confirmation dialog if the permission check passes, and otherwise starts
 * recording directly. When playing and recording, it stops recording. Unless the dialog path
 * returned early, it then may show a tip governed by the "showSePlayStopRecConfirm" preference.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.Resources;
import android.view.View;

public class RecordButtonClickListener implements View.OnClickListener {
	
	/**
	 * Positive-button handler of the dialog: it makes the same startRecording call that runs when
	 * the permission check fails.
	 */
	public static class ConfirmRecordStopClickListener implements DialogInterface.OnClickListener {
		
		public final RecordButtonClickListener parent;
		
		public ConfirmRecordStopClickListener (RecordButtonClickListener parent) {
			this.parent = parent;
		}

		@Override
		public void onClick (DialogInterface dialog, int which) {
			parent.screen.startRecording (parent.info);
		}

	}
	
	public final SampleEditor screen;

	public final RecordState state;
	
	public final PermissionChecker permissions;
	
	public final SampleTargets.Info info;
	
	public RecordButtonClickListener (SampleEditor screen, RecordState state, PermissionChecker permissions, SampleTargets.Info info) {
		this.screen = screen;
		this.state = state;
		this.permissions = permissions;
		this.info = info;
	}

	@Override
	public void onClick (View v) {
		// Other flag combinations, such as playing without recording, change nothing and fall
		// through to the tip check.
		if (!state.recording && !state.playing && !state.armed) {
			screen.startRecord ();
		} else if (state.recording && !state.playing && state.armed) {
			if (permissions.check ()) {
				final Resources res = SampleEditor.resourcesFor (screen);
				String label = NameFormatter.label (5);
				new AlertBuilder (screen.context)
					.titleWithIcon (
						res.getString (R.string.recordStopTitle, label, "") + "?\n" + res.getString (R.string.recordStopNote),
						Drawables.fromRes (ResourceIds.resIdFirst))
					.setMessage (res.getString (R.string.recordStopMessage, 
						label))
					.setPositiveButton (res.getString (R.string.confirm), new ConfirmRecordStopClickListener (this))
					.setNegativeButton (res.getString (R.string.cancel), DialogHandlers.CANCEL)
					.show ();
				// Returning here skips the tip check, so a tip can only follow the other branches.
				return;
			} else {
				screen.startRecording (info);
			}
		} else if (state.playing && state.recording) {
			screen.stopRecord (0);
		}
		// The tip needs three things: the preference (default true), the recording flag being
		// false when read after the branches above, and shouldShowRecordTip. The same preference
		// key is handed to TipDialogs.
		if (
			Prefs.of (screen.context).getBoolean ("showSePlayStopRecConfirm", true) && 
			!state.recording &&
			SampleEditor.shouldShowRecordTip ()
			) {
			final Resources res = SampleEditor.activityResources (screen);
			TipDialogs.showTip (
				screen.context, 
				res.getString (R.string.recordTipTitle), 
				res.getString (R.string.recordTipMessage),
				"showSePlayStopRecConfirm");
			}
	}

}
