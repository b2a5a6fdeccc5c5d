package unnamed;

import java.io.File;
import java.io.FileInputStream;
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
        folder.mkdirs();
        boolean asset = path.startsWith("asset:");
        File file = new File(asset ? path.substring(6) : path);
        try (InputStream in = asset ? AppConfig.appContext.getAssets().open(file.getPath()) : new FileInputStream(file)) {
            Files.copy(in, new File(folder, file.getName()).toPath(), StandardCopyOption.REPLACE_EXISTING);
        }
    }
}
