/*
 * Finds, sizes, writes and deletes files in the app's cache and download folders, and resolves
 * file names and paths behind content URIs. A lazily created singleton keeps the Application
 * passed to init. The camera and log path getters use that Application, or AppUtils.getInstance()
 * when init has not stored one. Cache locations use external storage when it is mounted and
 * internal cache otherwise, and getDiskCacheDir creates named subfolders under that root. The
 * static URI helpers query the content resolver and fall back to the URI's own path.
 */
package com.library.common.utils;

import android.app.Application;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Title: FileUtils
 * <p/>
 * Description: 文件工具类
 */
public class FileUtils {
    /**
     * Created on demand by getInstance or by init; both only create it when it is still null.
     */
    private static FileUtils mFileUtils;
    private static Application mInstance;
    private String cameraFileName = "camera";
    private String logFileName = "log";

    public static FileUtils getInstance() {
        if (mFileUtils == null) {
            mFileUtils = new FileUtils();
        }
        return mFileUtils;
    }

    public static void init(Application application) {
        if (mInstance == null) {
            // The first non-null application passed in is kept; later calls do not replace it.
            mInstance = application;
        }
        if (mFileUtils == null) {
            mFileUtils = new FileUtils();
        }
    }
    /**
     * 获取缓存目录大小
     *
     * @param mContext
     * @return String 带单位的大小
     */
    public String getFileSize(Context mContext) {
        try {
            // Measures the cache root chosen by getExternalCacheDir, recursing through all
            // subfolders.
            File dirFile = getExternalCacheDir(mContext);
            if (dirFile != null && dirFile instanceof File) {
                long dirSize = getSizeWithFile(dirFile);
                // Sizes under 1 MiB are shown in KB, larger ones in MB. For example, 1,572,864
                // bytes is reported with one decimal as 1.5 MB.
                if (dirSize < 1024 * 1024)
                    return StringUtils.formatDoubleWithOneNumber((float) (dirSize / 1024.0), 1, 0.0) + "KB";
                else
                    return StringUtils.formatDoubleWithOneNumber((float) (dirSize / 1024.0 / 1024.0), 1, 0.0) + "MB";
            }
        } catch (Exception e) {
        }
        // Reached when the folder is null or any exception occurs while sizing, so failures read
        // as an empty cache.
        return "0KB";
    }

    /**
     * 递归获取文件大小
     *
     * @param dest
     * @return
     */
    private long getSizeWithFile(File dest) {
        // A path that does not exist counts as 0. A folder is the sum of its children, and a file
        // is its length.
        if (dest.exists()) {
            if (dest.isDirectory()) {
                long size = 0;
                File[] fileList = dest.listFiles();
                for (File file : fileList) {
                    size += getSizeWithFile(file);
                }
                return size;
            } else {
                return dest.length();
            }
        }
        return 0;
    }

    /**
     * 获取SDCard缓存目录(sd/android/data/<application package>/cache) + '/'
     *
     * @param context
     * @return
     */
    public File getExternalCacheDir(Context context) {
        // The external app cache is used only while external storage is mounted; otherwise the
        // internal cache folder is used.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            return context.getExternalCacheDir();
        }

        return context.getCacheDir();
    }

    /**
     * 递归删除文件
     *
     * @param file 目标文件
     */
    public void RecursionDeleteFile(File file) {
        // Only regular files are deleted. Folders are walked but not removed, so the tree keeps
        // its empty folders.
        if (file.isFile()) {
            file.delete();
            return;
        }
        if (file.isDirectory()) {
            File[] childFile = file.listFiles();
            if (childFile == null || childFile.length == 0) {
                return;
            }
            for (File f : childFile) {
                RecursionDeleteFile(f);
            }
        }
    }

    /**
     * 获取缓存路径
     *
     * @param context
     * @param uniqueName sd/android/data/ <application package> / uniqueName
     * @return
     */
    public File getDiskCacheDir(Context context, String uniqueName) {
        File cacheFile = null;
        try {
            // The subfolder sits under the cache root chosen by getExternalCacheDir. Both calls to
            // mkdirs create any missing parents.
            cacheFile = new File(getExternalCacheDir(context), uniqueName);
            if (!cacheFile.exists()) {
                cacheFile.getParentFile().mkdirs();//父文件目录
                cacheFile.mkdirs();//子文件目录
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure while resolving or creating the folder returns null instead of throwing.
            return null;
        }
        return cacheFile;
    }

    /**
     * 写二进制文件
     *
     * @param is
     * @param file
     */
    public void writeFile(InputStream is, File file) throws IOException {
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        // An existing file is deleted first so the stream writes a fresh file.
        if (file != null && file.exists()) {
            file.delete();
        }
        FileOutputStream fos = new FileOutputStream(file);
        try {
            // Copies in 128 KB chunks until read returns -1 at end of stream.
            byte[] buffer = new byte[1024 * 128];
            int len = 0;
            while ((len = is.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            fos.flush();
        } finally {
            // The nested finally closes the caller's input stream even if closing the output
            // throws, so this method owns both streams once called.
            try {
                fos.close();
            } finally {
                is.close();
            }
        }
    }

    /**
     * 外部存储可用时为公共下载目录，否则为下载缓存目录
     *
     * @return 下载目录
     */
    public File getDownloadDirectory() {
        File downloadDir = null;
        // Uses the public Downloads folder when external storage is mounted, otherwise the system
        // download cache folder.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        } else {
            downloadDir = Environment.getDownloadCacheDirectory();
        }
        return downloadDir;
    }

    /**
     * 获取相机路径
     *
     * @return
     */
    public String getCameraPath() {
        // The trailing separator lets callers append a file name directly.
        if (mInstance != null)
            return getDiskCacheDir(mInstance, cameraFileName).getAbsolutePath() + File.separator;
        return getDiskCacheDir(AppUtils.getInstance(), cameraFileName).getAbsolutePath() + File.separator;
    }

    /**
     * 获取log
     *
     * @return
     */
    public String getLogPath() {
        // Same lookup as getCameraPath, but for the log subfolder.
        if (mInstance != null)
            return getDiskCacheDir(mInstance, logFileName).getAbsolutePath() + File.separator;
        return getDiskCacheDir(AppUtils.getInstance(), logFileName).getAbsolutePath() + File.separator;
    }

    /**
     * 通过 Uri 查询 path 的一种方法
     *
     * @param context
     * @param contentUri
     * @return
     */
    static public String getRealPathFromURI(Context context, Uri contentUri) {
        Cursor cursor = null;
        // With no cursor, the URI's own path is returned as the file path.
        cursor = context.getContentResolver().query(contentUri, null, null, null, null);
        if (cursor == null) {
            return contentUri.getPath();
        } else {
            try {
                cursor.moveToFirst();
                // Reads the MediaStore DATA column from the first row, and the cursor is closed in
                // every case.
                int idx = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                return cursor.getString(idx);
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * @param fileName 文件名
     * @return String[] 0：文件名 1：后缀名
     * @Description: 将文件名分割成文件名与后缀名, 方便拼接表达式
     */
    static String[] splitFileName(String fileName) {
        String name = fileName;
        String extension = "";
        // Splits at the last dot, so "a.tar.gz" gives "a.tar" and ".gz". The extension keeps its
        // dot, and a name without a dot gets an empty extension.
        int i = fileName.lastIndexOf(".");
        if (i != -1) {
            name = fileName.substring(0, i);
            extension = fileName.substring(i);
        }

        return new String[]{name, extension};
    }

    /**
     * 获取 uri 原文件名
     *
     * @param context
     * @param uri
     * @return
     */
    static String getFileName(Context context, Uri uri) {
        String result = null;
        // Only content URIs are queried, for the DISPLAY_NAME column of the first row; a query
        // failure is printed and the fallback is used.
        if (uri.getScheme().equals("content")) {
            Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    result = cursor.getString(cursor.getColumnIndex(MediaStore.Images.ImageColumns.DISPLAY_NAME));
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (cursor != null) cursor.close();
            }
        }
        // Without a display name, the text after the last separator in the URI path is used, or
        // the whole path when there is no separator.
        if (result == null) {
            result = uri.getPath();
            int cut = result.lastIndexOf(File.separator);
            if (cut != -1) {
                result = result.substring(cut + 1);
            }
        }
        return result;
    }
}
