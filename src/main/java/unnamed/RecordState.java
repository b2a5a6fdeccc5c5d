/*
 * Plain flags that SampleEditor sets in startRecording and clears together in resetRecording.
 */
package unnamed;

/**
 * The editor's recording: armed when it waits to start, playing while it runs.
 */
public class RecordState {
    public boolean recording;
    public boolean playing;
    public boolean armed;
}
