/*
 * Finds the download directory and deletes named files inside it. Above API 29 the directory is
 * the app's own external files folder, and otherwise it is the shared external storage root.
 * deleteFile joins the file name to that directory. It returns true only when the path exists, is
 * a regular file, and delete() returns without throwing.
 */
package com.library.common.downLoad;

import android.os.Build;
import android.os.Environment;

import com.library.common.utils.AppUtils;

import java.io.File;

@SuppressWarnings("All")
public class Constant {
    /**
     * This path is worked out once, when the class loads.
     */
    public static final String FILE_PATH =
            Environment.getExternalStorageDirectory().getAbsolutePath() + "/mivator/";

    /**
     * API levels above 29 use the app-specific external files directory. Older levels use the
     * shared storage root in FILE_PATH. Both paths end in /mivator/.
     */
    public static String getFilePath() {
        if (Build.VERSION.SDK_INT > 29) {
            return AppUtils.getInstance().getExternalFilesDir(null).getPath() + "/mivator/";
        }
        return FILE_PATH;
    }

    public static boolean deleteFile(String filename) {
        SecurityManager checker = new SecurityManager();
        // The name is appended with no separator, so "a.apk" becomes the directory path followed
        // by a.apk.
        File f = new File(getFilePath() + filename);
        // The result stays false for a missing path or a directory.
        boolean bool = false;
        if (f.exists()) {
            checker.checkDelete(f.toString());
            if (f.isFile()) {
                try {
                    f.delete();
                    // The result is set even if delete() itself returns false.
                    bool = true;
                } catch (SecurityException e) {
                    e.printStackTrace();
                }
            }
        }
        return bool;
    }
}
