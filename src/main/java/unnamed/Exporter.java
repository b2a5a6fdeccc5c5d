/*
 * Each export keeps only the source's file name inside the folder.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Copies sample files, or assets ("asset:name"), into the export folder.
 */
public class Exporter {
    public final File folder;

    public Exporter(File folder) {
        this.folder = folder;
    }

    public void export(String path) throws IOException {
        // The mkdirs result is ignored; if the folder can't be made, the copy fails with an
        // IOException.
        folder.mkdirs();
        try (InputStream in = SampleLoader.open(path)) {
            // Both "asset:kick.wav" and "/sdcard/a/kick.wav" land as kick.wav, and an existing
            // file is replaced.
            Files.copy(in, new File(folder, new File(path.startsWith("asset:") ? path.substring(6) : path).getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
