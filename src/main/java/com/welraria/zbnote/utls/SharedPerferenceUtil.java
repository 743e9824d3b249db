/*
 * Saves and reads single values in the app's private ZBNote SharedPreferences file, choosing the
 * typed put or get from the runtime class name of the value or default. Only Integer, Boolean,
 * String, Float and Long are handled. saveData and getData open the file through App.getInstance()
 * and do not use their context argument, while clear uses the context passed in.
 */
package com.welraria.zbnote.utls;

import android.content.Context;
import android.content.SharedPreferences;

import com.welraria.zbnote.http.App;

public class SharedPerferenceUtil {
    private static final String fileName = "ZBNote";

    /**
     * 保存数据的方法，拿到数据保存数据的基本类型，然后根据类型调用不同的保存方法
     *
     * @param key
     * @param object
     */
    public static void saveData(Context context, String key, Object object) {

        // A null object throws NullPointerException here. Any other unhandled type writes nothing,
        // though commit still runs.
        String type = object.getClass().getSimpleName();
        SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences(
                fileName, Context.MODE_PRIVATE
        );

        if (null != sharedPreferences) {
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if ("Integer".equals(type)) {
                editor.putInt(key, (Integer) object);
            } else if ("Boolean".equals(type)) {
                editor.putBoolean(key, (Boolean) object);
            } else if ("String".equals(type)) {
                editor.putString(key, (String) object);
            } else if ("Float".equals(type)) {
                editor.putFloat(key, (Float) object);
            } else if ("Long".equals(type)) {
                editor.putLong(key, (Long) object);
            }
            // commit writes to disk synchronously on the calling thread.
            editor.commit();
        }
    }

    /**
     * @param context
     * @param key
     * @param defaultObject 获取数据的方法，拿到默认值的基本类型，之后根据其类型调用不同
     *                      的获取方法
     * @return
     */
    public static Object getData(Context context, String key, Object defaultObject) {
        // The default's type decides the getter: 0 autoboxes to Integer and is read with getInt,
        // while 0L is read with getLong, which throws ClassCastException if the key holds an int.
        String type = defaultObject.getClass().getSimpleName();
        SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences(
                fileName, Context.MODE_PRIVATE
        );

        if (null != sharedPreferences) {
            if ("Integer".equals(type)) {
                return sharedPreferences.getInt(key, (Integer) defaultObject);
            } else if ("Boolean".equals(type)) {
                return sharedPreferences.getBoolean(key, (Boolean) defaultObject);
            } else if ("String".equals(type)) {
                return sharedPreferences.getString(key, (String) defaultObject);
            } else if ("Float".equals(type)) {
                return sharedPreferences.getFloat(key, (Float) defaultObject);
            } else if ("Long".equals(type)) {
                return sharedPreferences.getLong(key, (Long) defaultObject);
            }
        }

        // Unhandled default types end here, so callers must be ready for null and must cast any
        // result.
        return null;
    }

    /**
     * 清除所有数据
     *
     * @param context
     */
    public static void clear(Context context) {
        SharedPreferences sharedPreferences = context.getSharedPreferences(
                fileName, Context.MODE_PRIVATE
        );
        // apply clears the values in memory at once and writes to disk in the background.
        sharedPreferences.edit().clear().apply();
    }
}
