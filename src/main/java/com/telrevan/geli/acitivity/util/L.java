/*
 * Logs errors under one tag; a null message prints as "null".
 */
package com.telrevan.geli.acitivity.util;

import android.util.Log;

/**
 * Log shortcut.
 */
public class L {
    private static final String TAG = "geli";

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }
}
