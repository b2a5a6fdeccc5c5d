/*
 * Receives the browser's chosen sample and loads it into a slot on a background task. A null
 * choice shows a dialog whose confirm button invokes the stop callback. Otherwise onChosen loads
 * the sample data, decides whether to report progress, and submits a SampleLoadTask to
 * TaskExecutor with 3. The task applies the setting, selects and refreshes the slot, stores the
 * name as the last loaded sample, sets slot flags under auto sync, and notifies the engine.
 * Failures go to the screen's error display, and the progress display is dismissed in every case.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.res.Resources;

public class SampleLoadListener implements SampleBrowser.SampleLoadCallback {
	
	/**
	 * Forwards loader progress to the screen: begin sets the progress display to mode 1, and
	 * update passes each value straight through.
	 */
	public static class SampleProgressCallback implements SampleProgressListener {
		
		public final SampleLoadListener parent;
		
		public SampleProgressCallback (SampleLoadListener parent) {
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

	public static class SampleLoadTask implements Runnable {
		
		public final SampleLoadListener parent;
		
		public final SampleData sample;
		
		public final boolean reportProgress;
		
		public final SampleProgressListener progress;
		
		public final String sampleName;
		
		public SampleLoadTask (SampleLoadListener parent, SampleData sample, boolean reportProgress, SampleProgressListener progress, String sampleName) {
			this.parent = parent;
			this.sample = sample;
			this.reportProgress = reportProgress;
			this.progress = progress;
			this.sampleName = sampleName;
		}

		@Override
		public void run () {
			try {
				// The listener is passed only when reporting was chosen, so other loads apply
				// without progress updates.
				parent.setting.applyTo (sample, reportProgress ? progress : null);
				parent.screen.engine.selectSlot (parent.slot);
				parent.screen.engine.refresh ();
				// This shared static field is updated only after applying, selecting and
				// refreshing all succeeded.
				SampleEditor.lastLoadedSample = sampleName;
				if (SampleBrowser.autoSync) {
					parent.screen.engine.setSlotFlags (parent.slot, (byte) 127, false);
				}
				parent.screen.engine.notifyChanged ();
			} catch (Exception e) {
				parent.screen.showError ("Unable to load Sample '" + sampleName + "'!", e);
			} finally {
				// Dismissal runs even when progress was never started, for example for a
				// standard-category sample.
				parent.screen.progress.dismiss ();
			}
		}
		
	}
	
	public static class SampleDialogClickListener implements DialogInterface.OnClickListener {
		
		public final SampleLoadListener listener;
		
		public SampleDialogClickListener (SampleLoadListener listener) {
			this.listener = listener;
		}

		@Override
		public void onClick (DialogInterface dialog, int which) {
			listener.stopCallback.onStop ();
		}
		
	}
	
	public final SampleEditor screen;

	public final int mode;
	
	public final StopCallback stopCallback;
	
	public final int slot;

	public final BoolSetting setting;
	
	public SampleLoadListener (SampleEditor screen, StopCallback stopCallback, int mode, BoolSetting setting, int slot) {
		this.screen = screen;
		this.stopCallback = stopCallback;
		this.mode = mode;
		this.setting = setting;
		this.slot = slot;
	}

	@Override
	public void onChosen (String sample) {
		if (sample == null) {
			// no sample chosen
			final Resources res = screen.context.getResources ();
			new AlertBuilder (screen.context)
				.setTitle (res.getString (R.string.noSampleTitle))
				.setMessage (res.getString (R.string.noSampleMessage, 
					(AudioCaps.isModeZeroOnly () ? "Pattern\u00a0Set, " : "") +
					"Pattern or Sound\u00a0Set"))
				.setPositiveButton (res.getString (R.string.confirm), new SampleDialogClickListener (this))
				.setNegativeButton (res.getString (R.string.cancel), DialogHandlers.CANCEL)
				.show ();
		} else {
			// sample chosen
			SampleData data = SampleLoader.load (sample);
			// Example: mode 5 with a non-standard category starts the progress display with 100.
			// Any other mode, or a standard category, skips it.
			boolean reportProgress = (mode == 5) && !SampleUtils.isStandard (data.category);
			if (reportProgress) {
				screen.progress.start (100);
			}
			SampleProgressListener progressListener = new SampleProgressCallback (this);
			SampleLoadTask task = new SampleLoadTask (this, data, reportProgress, progressListener, sample);
			TaskExecutor.submit (3, task);
		}
	}

}
