// Stand-in for the maker's image-selector library (not served): makes the file a cropped picture is written to.
package image.selector.lib.utils;

import android.os.Environment;
import android.text.TextUtils;

import java.io.File;
import java.io.IOException;

public final class FileUtils {
    private FileUtils() {
    }

    /** A new empty file named by the time with the given suffix, in dir (the shared Pictures folder when none). */
    public static File createFile(String dir, String suffix) {
        File folder = TextUtils.isEmpty(dir)
                ? Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES) : new File(dir);
        folder.mkdirs();
        File file = new File(folder, "crop_" + System.currentTimeMillis() + "." + suffix);
        try {
            file.createNewFile();
        } catch (IOException ignored) {
            // the crop activity then writes it itself, or fails and the caller is cancelled
        }
        return file;
    }
}
