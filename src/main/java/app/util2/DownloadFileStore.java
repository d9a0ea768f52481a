package app.util2;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

/**
 * Small text files in the shared Download folder, so they outlive a reinstall of the app.
 */
public class DownloadFileStore {
    private final File dir;

    public DownloadFileStore(Context context) {
        dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    /** The file's text, or null when it is missing or unreadable. */
    public String readDownloadFile(String name) {
        try {
            return new String(Files.readAllBytes(new File(dir, name).toPath()), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return null;
        }
    }

    public void writeDownloadFile(String name, String value) {
        try {
            dir.mkdirs();
            Files.write(new File(dir, name).toPath(), value.getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
