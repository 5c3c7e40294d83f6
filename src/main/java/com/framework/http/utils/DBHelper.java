/*
 * Keeps download records in one SQLite table keyed by id, each row holding the whole object as
 * Gson JSON. Callers reach the shared instance through get(), write with insertOrUpdate and read
 * back with queryById, which decodes the stored JSON into whatever class is asked for.
 */
package com.framework.http.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.framework.http.RHttp;
import com.framework.http.download.model.DownloadBean;
import com.google.gson.Gson;

/**
 * Stores download tasks by id, as JSON, in the framework's own database.
 */
public class DBHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "rhttp_download.db";
    private static final String TABLE = "download";
    /**
     * Volatile so that the double-checked creation in get() hands a fully built helper to other
     * threads.
     */
    private static volatile DBHelper sInstance;
    private final Gson mGson = new Gson();

    private DBHelper(Context context) {
        super(context, DB_NAME, null, 1);
    }

    /**
     * Needs RHttp.getContext() to give a usable context before the first call, since the helper is
     * built from it.
     */
    public static DBHelper get() {
        if (sInstance == null) {
            synchronized (DBHelper.class) {
                if (sInstance == null) {
                    sInstance = new DBHelper(RHttp.getContext());
                }
            }
        }
        return sInstance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE " + TABLE + " (id INTEGER PRIMARY KEY, json TEXT)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Any version change discards every stored task and leaves an empty table.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE);
        onCreate(db);
    }

    /**
     * The stored task with this id read as clazz, or null when there is none.
     */
    public <T> T queryById(long id, Class<T> clazz) {
        Cursor cursor = getReadableDatabase().query(TABLE, new String[]{"json"}, "id = ?",
                new String[]{String.valueOf(id)}, null, null, null);
        try {
            if (cursor.moveToFirst()) {
                return mGson.fromJson(cursor.getString(0), clazz);
            }
            return null;
        } finally {
            cursor.close();
        }
    }

    public void insertOrUpdate(DownloadBean bean) {
        ContentValues values = new ContentValues();
        values.put("id", bean.getId());
        values.put("json", mGson.toJson(bean));
        // A row with the same id is replaced, so saving a task twice leaves one row holding the
        // newer JSON.
        getWritableDatabase().insertWithOnConflict(TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }
}
