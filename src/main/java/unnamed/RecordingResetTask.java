/*
 * Resets the screen's recording state, then tells the engine to finish and then stop recording. If
 * any step throws, the reset is repeated and a RecoverCallback, which stops engine recording,
 * becomes the screen's pending action. Either way, CleanupCallback clears that pending action
 * after a delay of 500.
 */
package unnamed;

public class RecordingResetTask implements Runnable {
	
	public static class CleanupCallback implements TaskDoneCallback {
		
		public final RecordingResetTask parent;
		
		public CleanupCallback (RecordingResetTask parent) {
			this.parent = parent;
		}

		@Override
		public void onDone () {
			parent.screen.setPendingAction (null);
		}
		
	}
	
	public static class RecoverCallback implements StopCallback {
		
		public final RecordingResetTask parent;

		public RecoverCallback (RecordingResetTask parent) {
			this.parent = parent;
		}

		@Override
		public void onStop () {
			parent.screen.engine.stopRecording ();
		}
		
	}
	
	public final SampleEditor screen;
	
	public final int mode;
	
	public RecordingResetTask (SampleEditor screen, int mode) {
		this.screen = screen;
		this.mode = mode;
	}

	@Override
	public void run () {
		try {
			screen.resetRecording ();
			screen.engine.finishRecording ();
			screen.engine.stopRecording ();
		} catch (Exception e) {
			screen.resetRecording ();
			screen.setPendingAction (new RecoverCallback (this));
		} finally {
			new DelayedTask (500, new CleanupCallback (this));
		}
	}

}
