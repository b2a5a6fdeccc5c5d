/*
 * Builds sample data from the chosen name and runs the load as a SampleLoadTask on TaskExecutor
 * with 3. Command 22 takes the data from SampleUtils.fromKey; any other command uses
 * SampleLoader.load. Progress is started only for command 5 with a non-standard category. The task
 * picks the target layer, loads into it with the progress listener or null, and finishes the load
 * only for the selected layer. It reports failures to the screen and always dismisses progress.
 */
package unnamed;

/**
 * Like SampleLoadListener, but loads into a SampleLayer of a SampleBank slot and may export that
 * layer's path afterwards.
 */
public class SampleLoadListener2 implements SampleBrowser.SampleLoadCallback {
	
	public static class SampleProgressCallback implements SampleProgressListener {
		
		public final SampleLoadListener2 parent;

		public SampleProgressCallback (SampleLoadListener2 parent) {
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
		
		public final SampleLoadListener2 parent;

		public final SampleData sample;
		
		public final boolean reportProgress;
		
		public final SampleProgressListener progress;
		
		public final String sampleName;
		
		public SampleLoadTask (SampleLoadListener2 parent, SampleData sample, boolean reportProgress, SampleProgressListener progress, String sampleName) {
			this.parent = parent;
			this.sample = sample;
			this.reportProgress = reportProgress;
			this.progress = progress;
			this.sampleName = sampleName;
		}

		@Override
		public void run () {
			try {
				// The slot counts as selected when its mode equals this listener's mode. Example:
				// listener mode 2 and slot mode 2 uses layerAt; slot mode 0 instead uses layers[2]
				// directly and skips finishLoad.
				boolean selected = (parent.mode == parent.bank.slots[parent.slot].mode);
				SampleLayer layer = selected ? parent.bank.layerAt (parent.slot) : parent.bank.slots[parent.slot].layers[parent.mode];
				layer.loadSample (sample, reportProgress ? progress : null);
				if (selected) {
					layer.finishLoad ();
				}
				if (SampleBrowser.autoSync) {
					// The export runs only after loading, and finishLoad where it applies,
					// returned without throwing. A failure skips it and shows the error instead.
					parent.exporter.export (layer.meta.path);
				}
			} catch (Exception e) {
				parent.screen.showError ("Unable to load Sample '" + sampleName + "'!", e);
			} finally {
				// Dismissal also runs when progress was never started.
				parent.screen.progress.dismiss ();
			}
		}
		
	}
	
	public final SampleEditor screen;

	public final int command;
	
	public final int slot;

	public final int mode;

	public final SampleBank bank;

	public final Exporter exporter;

	public SampleLoadListener2 (SampleEditor screen, int command, int mode, SampleBank bank, int slot, Exporter exporter) {
		this.screen = screen;
		this.command = command;
		this.mode = mode;
		this.bank = bank;
		this.slot = slot;
		this.exporter = exporter;
	}

	@Override
	public void onChosen (String sample) {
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
