/*
 * Writes one boolean to the default shared preferences; apply() changes the in-memory copy at once
 * and saves to disk in the background, without reporting a failure.
 */
package com.dorrevik.util;

import android.content.Context;
import android.preference.PreferenceManager;

/**
 * The app's preference store.
 */
public final class PreferenceUtil {

    /** Stores the boolean under the key in the app's shared preferences. */
    public static void putBoolean(Context context, String key, boolean value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(key, value).apply();
    }
}
