/*
 * Holds the whole sample set in one shared object: four banks of slots, the layer and slot
 * selection, the set's name, mute, slot flags and any capture in progress. Methods that change
 * what the panel shows end in notifyChanged, which runs every registered Runnable so views can
 * redraw. A capture runs on its own thread and fills a ShortArrayBuffer. endCapture must stop that
 * thread before the buffer is read or dropped. stopRecording stores the frames as a capture that
 * SampleLoader.load finds by name.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

/**
 * The app's one engine: banks of sixteen slots, the current layer, the selected slot and the set's
 * name. Listeners hear of every change.
 */
public class SampleEngine {
    public static SampleEngine instance;

    public static class Banks {
        /**
         * The constructor fills all four entries, so code that walks banks never meets a null
         * bank.
         */
        public final SampleBank[] banks = new SampleBank[4];

        public Banks() {
            for (int i = 0; i < banks.length; i++)
                banks[i] = new SampleBank();
        }
    }

    public final Banks banks = new Banks();
    /**
     * notifyChanged runs each of these; SetController adds its refresher here.
     */
    public final ArrayList<Runnable> listeners = new ArrayList<>();
    /**
     * Indexed by bank, then slot; setSlotFlags writes only into the selected bank.
     */
    public final byte[][] slotFlags = new byte[4][16];
    /**
     * Index into a slot's layers (0–3); the panel's slot buttons set it and export reads it. It is
     * separate from each slot's own mode.
     */
    public int currentLayer;
    public int selectedBank;
    /**
     * -1 means nothing is selected.
     */
    public int selectedSlot = -1;
    public String name;
    public boolean muted;
    public static final int RECORD_RATE = 22050;
    /** A capture ends by itself after 15 seconds. */
    public static final int RECORD_LIMIT = 15 * RECORD_RATE;
    /**
     * Non-null from startRecording until endCapture, even after the thread has ended by itself at
     * the limit.
     */
    public Thread recorder;
    /**
     * The capture thread reads this field on every pass, so it is only replaced or cleared after
     * endCapture has joined that thread.
     */
    public ShortArrayBuffer recordBuffer;
    public String captureName;
    public SampleProgressListener progressListener;

    /** A growing buffer of frames. */
    public static class ShortArrayBuffer {
        public short[] frames = new short[4096];
        public int size;

        public synchronized void add(short[] block, int count) {
            // Grows to the larger of double the length or the exact need: with room for 4096, size
            // 4000 and 220 more, the need is 4220 and the new length is 8192.
            if (size + count > frames.length)
                frames = Arrays.copyOf(frames, Math.max(frames.length * 2, size + count));
            System.arraycopy(block, 0, frames, size, count);
            size += count;
        }

        public synchronized short[] toArray() {
            // A trimmed copy; it shares add's lock, so frames and size are never seen out of step.
            return Arrays.copyOf(frames, size);
        }
    }

    public static SampleEngine get() {
        if (instance == null)
            instance = new SampleEngine();
        return instance;
    }

    public Banks getBanks() {
        return banks;
    }

    public SampleSlot slotAt(int bank, int slot) {
        return banks.banks[bank].slots[slot];
    }

    /** Selects a slot of the selected bank. */
    public void selectSlot(int slot) {
        selectedSlot = slot;
        notifyChanged();
    }

    /** The set's length: the longest sample of the playing layers. */
    public long getDuration() {
        // Covers all 64 slots through each slot's mode; empty layers add nothing, so an empty set
        // gives 0.
        long duration = 0;
        for (SampleBank bank : banks.banks)
            for (SampleSlot slot : bank.slots) {
                SampleData data = slot.layers[slot.mode].sample;
                if (data != null)
                    duration = Math.max(duration, data.getDuration());
            }
        return duration;
    }

    /**
     * Starts taking frames from the audio input into a buffer for the named capture; at the limit
     * the open editor stops it.
     */
    public void startRecording(String name) {
        // Ends and drops any earlier capture, so at most one capture thread runs.
        finishRecording();
        captureName = name;
        recordBuffer = new ShortArrayBuffer();
        recorder = new Thread(new Runnable() {
            @Override
            public void run() {
                AudioInput input = new AudioInput(RECORD_RATE);
                // Blocks of a hundredth of a second: 22050 / 100 = 220 frames.
                short[] block = new short[RECORD_RATE / 100];
                try {
                    // The last block can carry the total up to 219 frames past the limit.
                    while (recordBuffer.size < RECORD_LIMIT)
                        recordBuffer.add(block, input.read(block));
                    SampleEditor editor = SampleEditor.current;
                    // Thread.interrupted also clears the flag. The editor is told only when the
                    // limit ended the loop, no stop came in, and an editor is open.
                    if (!Thread.interrupted() && editor != null)
                        editor.stopRecord(3);
                } catch (InterruptedException e) {
                    // stopped
                }
            }
        });
        recorder.start();
    }

    public boolean isRecording() {
        return recorder != null;
    }

    /** Ends the capture and drops what it took. */
    public void finishRecording() {
        endCapture();
        recordBuffer = null;
    }

    /** Ends the capture and keeps what it took as the named sample, reporting the progress. */
    public void stopRecording() {
        endCapture();
        if (recordBuffer == null)
            return;
        SampleProgressListener listener = progressListener;
        if (listener != null)
            listener.begin();
        SampleLoader.captures.put(captureName, new SampleData(captureName, 1, recordBuffer.toArray(), RECORD_RATE));
        recordBuffer = null;
        if (listener != null)
            listener.update(100);
    }

    public void endCapture() {
        // The field is cleared first, so isRecording turns false at once and a second call does
        // nothing.
        Thread running = recorder;
        recorder = null;
        if (running != null) {
            running.interrupt();
            try {
                // Waits for the thread to end, so callers may use or drop recordBuffer afterwards.
                running.join();
            } catch (InterruptedException e) {
                // Restores the interrupt flag that the catch cleared.
                Thread.currentThread().interrupt();
            }
        }
    }

    public void setSlotFlags(int slot, byte flags, boolean notify) {
        slotFlags[selectedBank][slot] = flags;
        if (notify)
            notifyChanged();
    }

    /**
     * Writes the regions (positions and lengths in frames) of the target's current layer as a
     * 16-bit WAV file in the app's export folder, mono or on two channels. Format 0 is the only one.
     */
    public File export(SampleTargets.Info info, boolean mono, boolean switchMode, int[] positions, int[] lengths, boolean overwrite, int format) throws IOException {
        SampleData data = slotAt(info.bank, info.slot).layers[currentLayer].sample;
        // All three checks throw before any file is written.
        if (data == null)
            throw new IOException("no sample to export");
        if (format != 0)
            throw new IOException("unknown format " + format);
        File file = exportFile(info);
        if (file.exists() && !overwrite)
            throw new IOException(file.getName() + " exists");
        short[] frames = new short[0];
        // Regions are joined in array order: positions {0, 1000} with lengths {500, 250} give 750
        // frames, 0–499 then 1000–1249.
        for (int i = 0; i < positions.length; i++) {
            int start = frames.length;
            frames = Arrays.copyOf(frames, start + lengths[i]);
            System.arraycopy(data.frames, positions[i], frames, start, lengths[i]);
        }
        file.getParentFile().mkdirs();
        Writer writer = new Writer(new SampleData(file.getName(), 1, frames, data.rate), progressListener);
        writer.stereo = !mono;
        writer.write(file.getPath());
        return file;
    }

    public static File exportFile(SampleTargets.Info info) {
        return new File(new File(AppConfig.appContext.getFilesDir(), "export"), NameFormatter.fullName(info.bank, info.slot) + NameFormatter.suffix(7) + ".wav");
    }

    public void setProgressListener(SampleProgressListener listener) {
        progressListener = listener;
    }

    public void refresh() {
        notifyChanged();
    }

    public void refreshLeft() {
        notifyChanged();
    }

    public void refreshRight() {
        notifyChanged();
    }

    public void notifyChanged() {
        // Iterates a copy, so a listener may add or remove listeners while it runs.
        for (Runnable listener : new ArrayList<>(listeners))
            listener.run();
    }
}
