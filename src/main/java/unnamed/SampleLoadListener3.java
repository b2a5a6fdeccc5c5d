/*
 * Loads the browser's chosen sample through a BoolSetting on a background task. onChosen picks the
 * data source: command 22 reads it from a key, any other command uses the loader. It starts
 * progress only for command 5 with a non-standard category, then submits a SampleLoadTask with 3.
 * The task calls apply with the progress listener or null, sets slot flags under auto sync,
 * reports failures to the screen, and always dismisses progress. Unlike SampleLoadListener, it
 * neither selects nor refreshes the slot nor notifies the engine.
 */
package unnamed;

public class SampleLoadListener3 implements SampleBrowser.SampleLoadCallback {
	
	public static class SampleProgressCallback implements SampleProgressListener {
		
		public final SampleLoadListener3 parent;

		public SampleProgressCallback (SampleLoadListener3 parent) {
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
		
		public final SampleLoadListener3 parent;

		public final SampleData sample;
		
		public final boolean reportProgress;
		
		public final SampleProgressListener progress;
		
		public final String sampleName;
		
		public SampleLoadTask (SampleLoadListener3 parent, SampleData sample, boolean reportProgress, SampleProgressListener progress, String sampleName) {
			this.parent = parent;
			this.sample = sample;
			this.reportProgress = reportProgress;
			this.progress = progress;
			this.sampleName = sampleName;
		}

		@Override
		public void run () {
			try {
				parent.setting.apply (sample, reportProgress ? progress : null);
				if (SampleBrowser.autoSync) {
					// Flags are set only when apply returned without throwing.
					parent.screen.engine.setSlotFlags (parent.slot, (byte) 127, false);
				}
			} catch (Exception e) {
				parent.screen.showError ("Unable to load Sample '" + sampleName + "'!", e);
			} finally {
				parent.screen.progress.dismiss ();
			}
		}
		
	}
	
	public final SampleEditor screen;

	public final int command;
	
	public final int slot;

	public final BoolSetting setting;
	
	public SampleLoadListener3 (SampleEditor screen, int command, BoolSetting setting, int slot) {
		this.screen = screen;
		this.command = command;
		this.setting = setting;
		this.slot = slot;
	}

	@Override
	public void onChosen (String sample) {
		// Example: command 22 treats the chosen string as a key, so fromKey must understand it;
		// command 5 treats it as a name for SampleLoader.
		SampleData data = (command == 22) ? SampleUtils.fromKey (sample) : SampleLoader.load (sample);
		boolean reportProgress = (command == 5) && !SampleUtils.isStandard (data.category);
		if (reportProgress) {
			screen.progress.start (100);
		}
		SampleProgressListener progressListener = new SampleProgressCallback (this);
		SampleLoadTask task = new SampleLoadTask (this, data, reportProgress, progressListener, sample);
		TaskExecutor.submit (3, task);
	}

}
