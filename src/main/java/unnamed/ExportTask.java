/*
 * Runs an export on the screen's engine, then either switches the screen to mode 2 or resets its
 * mode, and reports any failure through the screen's error display. Once the readiness check
 * passes, the finally block does three things whatever the outcome: it clears the global
 * export-in-progress flag, schedules ExportDoneCallback with a delay of 600, and releases the
 * editor's export lock. The callback clears the screen's exporting flag and dismisses progress. In
 * switch mode it also posts a message to the handler carrying this task's request, positions,
 * lengths and start/end range.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

public class ExportTask implements Runnable {
	
	public static class ExportDoneCallback implements TaskDoneCallback {
		
		public final ExportTask parent;

		public ExportDoneCallback (ExportTask parent) {
			this.parent = parent;
		}

		@Override
		public void onDone () {
			parent.screen.exporting = false;
			parent.screen.progress.dismiss ();
			if (parent.switchMode) {
				Message msg = new Message ();
				SampleEditor.ExportMessage exportMessage = new SampleEditor.ExportMessage ();
				exportMessage.request = parent.info;
				exportMessage.command = 9;
				exportMessage.positions = parent.positions;
				exportMessage.lengths = parent.lengths;
				exportMessage.start = parent.start;
				exportMessage.end = parent.end;
				msg.obj = exportMessage;
				parent.handler.sendMessage (msg);
			}
		}
	}
	
	public final SampleEditor screen;
	
	public final boolean mono;
	
	public final boolean switchMode;

	public final SampleTargets.Info info;
	
	public final int[] positions;
	
	public final int[] lengths;

	public final boolean overwrite;
	
	public final int format;
	
	public final int start, end;
	
	public final Handler handler;
	
	public ExportTask (SampleEditor screen, SampleTargets.Info info, boolean mono, boolean switchMode, int[] positions, int[] lengths, boolean overwrite, int format, int start, int end, Handler handler) {
		this.screen = screen;
		this.info = info;
		this.mono = mono;
		this.switchMode = switchMode;
		this.positions = positions;
		this.lengths = lengths;
		this.overwrite = overwrite;
		this.format = format;
		this.start = start;
		this.end = end;
		this.handler = handler;
	}

	@Override
	public void run () {
		// If the editor is not ready, the method returns before the outer try. Neither the lock
		// release nor the done callback runs then.
		if (!SampleEditor.isReady ()) {
			return;
		} else try {
			try {
				// The flag is set before the engine call so it covers the whole export. The
				// finally block clears it on success and on failure alike.
				ItemUtils.exportInProgress = true;
				screen.engine.export (info, mono, switchMode, positions, lengths, overwrite, format);
				if (switchMode) {
					screen.changeMode (2);
				} else {
					screen.resetMode ();
				}
			} catch (Exception e) {
				int mode = switchMode ? 9 : 8;
				screen.showError ("Unable to export " + BuildFlags.exportName (info.slot, mode, mono, switchMode, positions, lengths) + "'!", e);
			}
		} finally {
			ItemUtils.exportInProgress = false;
			new DelayedTask (600, new ExportDoneCallback (this));
			SampleEditor.releaseExportLock ();
		}
	}
	
}
