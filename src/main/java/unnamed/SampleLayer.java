/*
 * Holds one layer's sample and its file path. Loading reports progress and notifies the engine's
 * listeners. finishLoad writes the sample as a WAV file under the name that SampleLoader.load
 * looks for.
 */
package unnamed;

/**
 * One layer of a slot: the sample it holds and where that sample's file is.
 */
public class SampleLayer {
    public static class Meta {
        public String path;
    }

    public SampleData sample;
    public final Meta meta = new Meta();

    /** Loads the sample, keeps where it was loaded from and tells the engine's listeners. */
    public void loadSample(SampleData data, SampleProgressListener listener) {
        if (listener != null)
            listener.begin();
        sample = data.read();
        meta.path = data.source;
        if (listener != null)
            listener.update(100);
        SampleEngine.get().notifyChanged();
    }

    /** Keeps the loaded sample as a WAV file under the app's files; meta.path is that file. */
    public void finishLoad() throws java.io.IOException {
        java.io.File file = new java.io.File(AppConfig.appContext.getFilesDir(), sample.name + ".wav");
        // An existing file of that name is kept as it is, not rewritten.
        if (!file.exists())
            new Writer(sample, null).write(file.getPath());
        meta.path = file.getPath();
    }
}
