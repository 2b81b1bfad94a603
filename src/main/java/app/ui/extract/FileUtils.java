/*
 * Static helpers that make sure a directory exists under external storage, and that reduce a path
 * to a bare file name.
 */
package app.ui.extract;

import android.os.Environment;
import android.util.Log;

import java.io.File;

public final class FileUtils {


    /**
     * Returns true if the directory already existed or mkdirs created it along with any missing
     * parents, and false only if creation fails.
     */
    public static boolean createDirIfNotExists(String path) {
        Log.d("FileUtils", "+ createDirIfNotExists +");

        boolean res = true;
        File file = new File(Environment.getExternalStorageDirectory(), path);
        if (!file.exists()) {
            if (!file.mkdirs()) {
                Log.d("FileUtils", "Problem creating folder");
                res = false;
            }
        }

        Log.d("FileUtils", "- createDirIfNotExists -");

        return res;
    }


    public static String getFileNameWithoutExtension(String fileName) {
        int lastSeparatorIdx = fileName.lastIndexOf(File.separator);
        if (lastSeparatorIdx != -1) {
            fileName = fileName.substring(lastSeparatorIdx + 1);
        }
        // Only the last dot counts: "dir/song.mp3" gives "song", "a.tar.gz" gives "a.tar", and
        // ".hidden" gives an empty string.
        final int dotIdx = fileName.lastIndexOf(".");
        if (dotIdx == -1) {
            return fileName;
        }
        return fileName.substring(0, dotIdx);
    }
}
