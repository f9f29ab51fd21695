/*
 * Static helpers over the app's default SharedPreferences that read strings and write booleans.
 */
package com.zalratix.util;

import android.content.Context;
import android.preference.PreferenceManager;

public class SPUtil {
    public static String getValue(Context context, String key, String defValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defValue);
    }

    public static void putValue(Context context, String key, boolean value) {
        // apply() saves to disk asynchronously, but reads in this process see the new value at
        // once.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
