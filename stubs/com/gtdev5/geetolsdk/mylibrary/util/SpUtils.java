package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the backend SDK's SpUtils (not served): SharedPreferences, opened by init. */
public class SpUtils {

    private static final SpUtils instance = new SpUtils();

    private SharedPreferences preferences;

    public static SpUtils getInstance() {
        return instance;
    }

    public void init(Context context) {
        preferences = context.getSharedPreferences("geetol_sp", Context.MODE_PRIVATE);
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
