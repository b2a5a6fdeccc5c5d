package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

/**
 * Copies sample files into the export folder.
 */
public class Exporter {
    public final File folder;

    public Exporter(File folder) {
        this.folder = folder;
    }

    public void export(String path) throws IOException {
        folder.mkdirs();
        File file = new File(path);
        Files.copy(file.toPath(), new File(folder, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
}
