/*
 * Reads the sample, then builds the whole WAV file in one little-endian buffer of 44 header bytes
 * plus 2 bytes per frame and channel, and writes it out. The listener hears begin, then
 * percentages while frames are copied, then 100 after the file is closed.
 */
package unnamed;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Writes a sample as a 16-bit PCM WAV file, mono or with the frames on both channels, reporting
 * its progress.
 */
public class Writer {
    public final SampleData data;
    public final SampleProgressListener listener;
    public boolean stereo;

    public Writer(SampleData data, SampleProgressListener listener) {
        this.data = data;
        this.listener = listener;
    }

    public void write(String path) throws IOException {
        data.read();
        int channels = stereo ? 2 : 1;
        // For example, 1000 mono frames give 2000 data bytes, and 4000 in stereo.
        int size = data.frames.length * 2 * channels;
        ByteBuffer wav = ByteBuffer.allocate(44 + size).order(ByteOrder.LITTLE_ENDIAN);
        // The size field counts everything after its first eight bytes, hence 36 plus the data
        // size, and the byte rate is rate × 2 × channels.
        wav.putInt(0x46464952).putInt(36 + size).putInt(0x45564157).putInt(0x20746d66).putInt(16)
                .putShort((short) 1).putShort((short) channels).putInt(data.rate).putInt(data.rate * 2 * channels)
                .putShort((short) (2 * channels)).putShort((short) 16).putInt(0x61746164).putInt(size);
        if (listener != null)
            listener.begin();
        for (int f = 0; f < data.frames.length; f++) {
            // Stereo writes each frame twice, once per channel.
            for (int c = 0; c < channels; c++)
                wav.putShort(data.frames[f]);
            // Progress is reported every 4096 frames, starting with 0 at the first frame.
            if (listener != null && f % 4096 == 0)
                listener.update(f * 100 / data.frames.length);
        }
        try (OutputStream out = new FileOutputStream(path)) {
            out.write(wav.array());
        }
        if (listener != null)
            listener.update(100);
    }
}
