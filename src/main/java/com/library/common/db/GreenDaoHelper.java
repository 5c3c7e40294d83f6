/*
 * Wraps a Context so SQLite databases opened through it are placed in a dataCache directory next
 * to the app's external cache directory when external storage is mounted. getDatabasePath builds
 * that path and creates the directory and an empty file if needed. When storage is absent or the
 * file can't be created, it falls back to the wrapped context's own path. Both
 * openOrCreateDatabase overrides route through getDatabasePath.
 */
package com.library.common.db;

import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseErrorHandler;
import android.database.sqlite.SQLiteDatabase;
import android.os.Environment;

import com.library.common.log.Logs;
import com.library.common.utils.FileUtils;

import java.io.File;
import java.io.IOException;

/**
 * 替换原始DB
 */
public class GreenDaoHelper extends ContextWrapper {

    private final static String TAG = "GreenDaoHelper";

    private String mCacheFile = "dataCache";

    public GreenDaoHelper(Context base) {
        super(base);
    }

    // 获得数据库路径，如果不存在，则创建对象
    @Override
    public File getDatabasePath(String name) {
        // 判断是否存在sd卡
        boolean sdExist = android.os.Environment.MEDIA_MOUNTED.equals(android.os.Environment.getExternalStorageState());
        // If external storage is not mounted this returns the internal path.
        if (!sdExist) {// 如果不存在,
            Logs.logError(TAG, "SD卡不存在，请加载SD卡");
            return super.getDatabasePath(name);
        }
        // 获取数据库路径
        String dbPath = FileUtils.getInstance().getExternalCacheDir(this).getParent() + File.separator + mCacheFile;
        String dbName = dbPath + File.separator + name;
        Logs.logError(TAG, "数据库地址：" + dbPath);
        // 判断目录是否存在，不存在则创建该目录
        File dirFile = new File(dbPath);
        if (!dirFile.exists())
            dirFile.mkdirs();
        // 数据库文件是否创建成功
        boolean isFileCreateSuccess = false;
        // 判断文件是否存在，不存在则创建该文件
        File dbFile = new File(dbName);
        // An existing file counts as success; if createNewFile throws (for example because the
        // directory could not be made) or returns false, the method returns the default internal
        // path instead.
        if (!dbFile.exists()) {
            try {
                isFileCreateSuccess = dbFile.createNewFile();// 创建文件
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else
            isFileCreateSuccess = true;
        // 返回数据库文件对象
        if (isFileCreateSuccess)
            return dbFile;
        else
            return super.getDatabasePath(name);
    }

    // 重载这个方法，是用来打开SD卡上的数据库的
    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory) {
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

    @Override
    public SQLiteDatabase openOrCreateDatabase(String name, int mode, SQLiteDatabase.CursorFactory factory, DatabaseErrorHandler errorHandler) {
        // The mode and errorHandler arguments are not passed on; only the path and factory reach
        // SQLiteDatabase.
        return SQLiteDatabase.openOrCreateDatabase(getDatabasePath(name), factory);
    }

}
