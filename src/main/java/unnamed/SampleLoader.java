/*
 * Resolves a sample name in a fixed order: this run's captures first, then a WAV file in the app's
 * files folder, then an asset. The result is a SampleData whose source says where its frames come
 * from. Reading loads the whole stream, walks the chunks for the format values and the frames, and
 * averages the channels into mono frames.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.HashMap;

/**
 * Finds a sample by name: a capture of this run, a WAV file the app saved (category 1), or one of
 * the WAV files in the app's assets (category 0). Reads 16-bit PCM WAV, mixing its channels to mono.
 */
public abstract class SampleLoader {
    /**
     * SampleEngine.stopRecording fills this, and a name here hides a saved file or asset of the
     * same name.
     */
    public static final HashMap<String, SampleData> captures = new HashMap<>();

    /** The sample of that name; a saved file or asset is read when its frames are needed. */
    public static SampleData load(String name) {
        SampleData capture = captures.get(name);
        if (capture != null)
            return capture;
        // "kick" and "kick.wav" both resolve to the file "kick.wav" and the sample name "kick".
        String file = name.endsWith(".wav") ? name : name + ".wav";
        File saved = new File(AppConfig.appContext.getFilesDir(), file);
        return saved.exists() ? new SampleData(file.substring(0, file.length() - 4), 1, saved.getPath())
                : new SampleData(file.substring(0, file.length() - 4), 0, "asset:" + file);
    }

    /** Opens a sample's source: a file's path, or "asset:" and the name of an asset. */
    public static InputStream open(String source) throws IOException {
        return source.startsWith("asset:") ? AppConfig.appContext.getAssets().open(source.substring(6)) : new FileInputStream(source);
    }

    public static void read(SampleData data) {
        try (InputStream in = open(data.source)) {
            read(data, in);
        } catch (IOException | RuntimeException e) {
            // I/O and runtime errors both reach the caller as WrappedException naming the sample,
            // and the stream is closed first.
            throw new WrappedException("Unable to read sample " + data.name, e);
        }
    }

    public static void read(SampleData data, InputStream in) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; )
            bytes.write(chunk, 0, n);
        ByteBuffer wav = ByteBuffer.wrap(bytes.toByteArray()).order(ByteOrder.LITTLE_ENDIAN);
        if (wav.getInt(0) != 0x46464952 || wav.getInt(8) != 0x45564157)
            throw new IOException("not a WAV file");
        int channels = 1, rate = 0, bits = 0;
        // Walks chunks from byte 12 while a full 8-byte header fits. The chunk holding channels,
        // rate and bits must come first, or bits is still 0 and the read fails.
        for (int at = 12; at + 8 <= wav.limit(); ) {
            int id = wav.getInt(at), size = wav.getInt(at + 4);
            if (id == 0x20746d66) {
                channels = wav.getShort(at + 10);
                rate = wav.getInt(at + 12);
                bits = wav.getShort(at + 22);
            } else if (id == 0x61746164) {
                if (bits != 16 || rate <= 0)
                    throw new IOException("only 16-bit PCM is read");
                // Clamped to the bytes present: an 8000-byte stereo chunk gives 8000 / 2 / 2 =
                // 2000 frames.
                short[] frames = new short[Math.min(size, wav.limit() - at - 8) / 2 / channels];
                for (int f = 0; f < frames.length; f++) {
                    int sum = 0;
                    for (int c = 0; c < channels; c++)
                        sum += wav.getShort(at + 8 + (f * channels + c) * 2);
                    // Int division truncates, so samples 3 and -2 mix to 0.
                    frames[f] = (short) (sum / channels);
                }
                data.rate = rate;
                data.frames = frames;
                return;
            }
            // Odd sizes carry a pad byte: a 17-byte chunk advances 8 + 17 + 1 = 26 bytes.
            at += 8 + size + (size & 1);
        }
        throw new IOException("no sample data");
    }
}
