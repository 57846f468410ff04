/*
 * Wraps one private SharedPreferences file, named caipugonglue, behind a shared instance; every
 * getter and setter uses the field that init sets, so any call before init throws
 * NullPointerException.
 */
package com.zalreren.caipugonglue.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's SharedPreferences; init(Context) must run first.
 */
public class SpUtils {
    private static final SpUtils instance = new SpUtils();
    private SharedPreferences sp;

    public static SpUtils getInstance() {
        return instance;
    }

    public void init(Context context) {
        sp = context.getSharedPreferences("caipugonglue", Context.MODE_PRIVATE);
    }

    public int getInt(String key, int def) {
        return sp.getInt(key, def);
    }

    public void putInt(String key, int value) {
        // apply() updates memory at once and writes to disk in the background, so a following
        // getInt sees the new value immediately.
        sp.edit().putInt(key, value).apply();
    }

    public boolean getBoolean(String key, boolean def) {
        return sp.getBoolean(key, def);
    }

    public void putBoolean(String key, boolean value) {
        sp.edit().putBoolean(key, value).apply();
    }
}
