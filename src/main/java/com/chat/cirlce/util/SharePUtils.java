/*
 * Wraps the private SharedPreferences file info behind a lazily created singleton: put stores a
 * value under its runtime type and commits at once, and the typed getters read back through get,
 * whose default value's type picks the matching SharedPreferences accessor. Values should be read
 * with the type they were written with.
 */
package com.chat.cirlce.util;

import android.app.Activity;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.chat.cirlce.api.Application;

public class SharePUtils {

    private static SharePUtils mshareUtils = null;
    /**
     * Field initializers run on the first getInstance() call and read the Application instance, so
     * that call must come after it exists.
     */
    private SharedPreferences sp = Application.getInstance().getApplicationContext().getSharedPreferences("info", Activity.MODE_PRIVATE);
    private SharedPreferences personsp;
    private SharedPreferences.Editor personeditor;
    private SharedPreferences roomsp;
    private SharedPreferences.Editor roomeditor;
    private SharedPreferences.Editor editor = sp.edit();


    public static SharePUtils getInstance() {
        if (mshareUtils == null) {
           mshareUtils = new SharePUtils();
        }
        return mshareUtils;
    }


    public void put(String key, Object data) {

        // Types other than String, Integer, Boolean, Float and Long are stored as their
        // toString(), so they read back only as strings.
        if (data instanceof String) {
            editor.putString(key, (String) data);
        } else if (data instanceof Integer) {
            editor.putInt(key, ((Integer) data).intValue());
        } else if (data instanceof Boolean) {
            editor.putBoolean(key, ((Boolean) data).booleanValue());
        } else if (data instanceof Float) {
            editor.putFloat(key, ((Float) data).floatValue());
        } else if (data instanceof Long) {
            editor.putLong(key, ((Long) data).longValue());
        } else {
            editor.putString(key, data.toString());
        }

        // commit() writes synchronously, so the value is on disk when put returns.
        editor.commit();
    }

    public String getString(String key) {
        String value = (String) get(key, "");
        if(TextUtils.isEmpty(value)){
            return "";
        }else {
            return value;
        }
    }

    public int getInt(String key) {
        // A missing key yields 0; getBoolean likewise yields false.
        return ((Integer) get(key, 0)).intValue();
    }

    public boolean getBoolean(String key) {
        return ((Boolean)get(key, false)).booleanValue();
    }

    public Object get(String key, Object defaultValue) {
        if (defaultValue instanceof String) {
            return sp.getString(key, (String) defaultValue);
        } else if (defaultValue instanceof Integer) {
            return Integer.valueOf(sp.getInt(key, ((Integer) defaultValue).intValue()));
        } else if (defaultValue instanceof Boolean) {
            return Boolean.valueOf(sp.getBoolean(key, ((Boolean) defaultValue).booleanValue()));
        } else if (defaultValue instanceof Float) {
            return Float.valueOf(sp.getFloat(key, ((Float) defaultValue).floatValue()));
        } else if (defaultValue instanceof Long) {
            return Long.valueOf(sp.getLong(key, ((Long) defaultValue).longValue()));
        }
        // Reached when defaultValue is null or of another type, such as a Double, so no preference
        // is read.
        return null;
    }

    public void clearInfo() {
        editor.clear();
        editor.commit();
    }



}
