package com.zendabex.android.tuohui_android.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * SharedPreferences of one file. put() stores a value by its type; getSharedPreference() reads a
 * key as the type of its default value.
 */
public class SPHelper {
    private SharedPreferences sp;

    public SPHelper(Context context, String fileName) {
        sp = context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    /**
     * A null value removes the key, so a later read returns the caller's default.
     */
    public void put(String key, Object object) {
        SharedPreferences.Editor editor = sp.edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    /**
     * Returns the stored value, or defaultObject when the key is missing, as the type of
     * defaultObject (String, Integer, Boolean, Float or Long).
     */
    public Object getSharedPreference(String key, Object defaultObject) {
        if (defaultObject instanceof String) {
            return sp.getString(key, (String) defaultObject);
        } else if (defaultObject instanceof Integer) {
            return sp.getInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return sp.getBoolean(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Float) {
            return sp.getFloat(key, (Float) defaultObject);
        } else if (defaultObject instanceof Long) {
            return sp.getLong(key, (Long) defaultObject);
        } else {
            Object value = sp.getAll().get(key);
            return value == null ? defaultObject : value;
        }
    }
}
