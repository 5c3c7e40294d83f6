package com.library.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's key-value settings, in the SharedPreferences file "sp_utils". Values other than
 * String, Boolean, Integer, Long and Float are stored as JSON.
 */
public class SpUtils {

    public static final String SP_NAME = "sp_utils";
    private final SharedPreferences mPreferences;
    private final Gson mGson = new Gson();

    private SpUtils(Context context) {
        mPreferences = context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static SpUtils getInstance(Context context) {
        return new SpUtils(context);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = mPreferences.edit();
        if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, mGson.toJson(value));
        }
        // commit, so a value is on disk before the caller goes on (e.g. restarts the app).
        editor.commit();
    }

    /**
     * The stored String, or "" when there is none.
     */
    public String getString(String key) {
        return mPreferences.getString(key, "");
    }

    public boolean getBoolean(String key, boolean defValue) {
        return mPreferences.getBoolean(key, defValue);
    }

    public int getInt(String key, int defValue) {
        return mPreferences.getInt(key, defValue);
    }

    /**
     * The object stored as JSON under key, or null when there is none.
     */
    public <T> T getObject(String key, Class<T> clazz) {
        String json = mPreferences.getString(key, null);
        if (json == null) {
            return null;
        }
        return mGson.fromJson(json, clazz);
    }

    public void remove(String key) {
        mPreferences.edit().remove(key).commit();
    }
}
