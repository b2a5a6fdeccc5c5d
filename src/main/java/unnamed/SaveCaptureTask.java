/*
 * Resets the screen's recording state, gives the engine a progress listener, and tells it to stop
 * recording. Unless discard is set, it then loads the sample named from the target's bank and
 * slot, wraps it in a writer and has the screen save it. In mode 0 the screen then changes to mode
 * 2. On failure it shows the error, resets recording again, and leaves a StopRecordingCallback as
 * the pending action. After a delay of 500, SaveResultCallback shows the stop reason for the mode
 * and clears the pending action.
 */
package unnamed;

import android.content.res.Resources;

/**
 * Stops a capture, saves it unless discard is set, then after a delay dismisses progress and
 * reports why capture stopped.
 */
public class SaveCaptureTask implements Runnable {
	
	public static class SaveResultCallback implements TaskDoneCallback {
		
		public final SaveCaptureTask parent;

		public SaveResultCallback (SaveCaptureTask parent) {
			this.parent = parent;
		}

		@Override
		public void onDone () {
            parent.screen.progress.dismiss ();
			// Only modes 1, 4, 3, 2 and 99 show a message; any other mode, including 0, shows
			// none. Example: mode 3 shows the time-exceeded reason formatted with 15.
			switch (parent.mode) {
				case 1:
					parent.screen.showMessage (
						parent.resources.getString (R.string.captureTitle, parent.resources.getString (R.string.captureName)),
						parent.resources.getString (R.string.captureStopped, parent.resources.getString (R.string.reasonKilled)),
						true);
					break;
				case 4:
					parent.screen.showMessage (
							parent.resources.getString (R.string.captureTitle, parent.resources.getString (R.string.captureName)),
							parent.resources.getString (R.string.captureStopped, parent.resources.getString (R.string.reasonFinished)),
							true);
					break;
				case 3:
					parent.screen.showMessage (
							parent.resources.getString (R.string.captureTitle, parent.resources.getString (R.string.captureName)),
							parent.resources.getString (R.string.captureStopped, parent.resources.getString (R.string.reasonTimeExceeded, 15)),
							true);
					break;
				case 2:
					parent.screen.showMessage (
							parent.resources.getString (R.string.captureTitle, parent.resources.getString (R.string.captureName)),
							parent.resources.getString (R.string.captureStopped, parent.resources.getString (R.string.reasonPushLimit)),
							true);
					break;
				case 99:
					parent.screen.showMessage (
							parent.resources.getString (R.string.captureTitle, parent.resources.getString (R.string.captureName)),
							parent.resources.getString (R.string.captureStopped, parent.resources.getString (R.string.reasonReset)),
							true);
					break;
			}
			// This replaces a StopRecordingCallback left by a failed run, so that recovery action
			// stays pending only until this callback runs.
			parent.screen.setPendingAction (null);
		}
		
	}

	public static class SampleProgressCallback implements SampleProgressListener {
		
		public final SaveCaptureTask parent;

		public SampleProgressCallback (SaveCaptureTask parent) {
			this.parent = parent;
		}

		@Override
		public void begin () {
			parent.screen.progress.setMode (1);
		}

		@Override
		public void update (int progress) {
			parent.screen.progress.setProgress (progress);
		}

	}

	public static class StopRecordingCallback implements StopCallback {
		
		public final SaveCaptureTask parent;
		
		public StopRecordingCallback (SaveCaptureTask parent) {
			this.parent = parent;
		}

		@Override
		public void onStop () {
			parent.screen.engine.stopRecording ();
		}

	}
	
	public final SampleTargets.Info info;
	
	public final SampleEditor screen;

	public final boolean discard;
	
	public final int mode;
	
	public final Resources resources;
	
	public SaveCaptureTask (SampleEditor screen, boolean discard, SampleTargets.Info info, int mode, Resources resources) {
		this.screen = screen;
		this.discard = discard;
		this.info = info;
		this.mode = mode;
		this.resources = resources;
	}

	@Override
	public void run () {
		try {
            SampleProgressCallback progressListener = new SampleProgressCallback (this);
            screen.resetRecording ();
            // The listener is set before stopRecording, and the same instance goes to the writer,
            // so both stopping and saving feed the screen's progress display.
            screen.engine.setProgressListener (progressListener);
            screen.engine.stopRecording ();
            if (!discard) {
                // The sample name is the bank-and-slot full name followed by the suffix for 8.
                SampleData data = SampleLoader.load (NameFormatter.fullName (info.bank, info.slot) + NameFormatter.suffix (8));
                Writer writer = Writers.create (data, progressListener);
                screen.saveSample (writer, data, true);
            }
            // The mode change happens only after saving or discarding finished without throwing.
            if (mode == 0) {
                screen.changeMode (2);
            }
		} catch (Exception e) {
			screen.showError ("Unable to save captured sample: " + NameFormatter.fullName (info.bank, info.slot) + "'!", e);
			screen.resetRecording ();
			screen.setPendingAction (new StopRecordingCallback (this));
		} finally {
			// Scheduled on success and failure alike, so progress is always dismissed and the
			// pending action always cleared.
			new DelayedTask (500, new SaveResultCallback (this));
        }
	}

}
