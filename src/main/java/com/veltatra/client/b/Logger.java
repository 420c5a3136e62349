/*
 * Every call is dropped unless the public enabled flag is on, and any code may flip that flag at
 * runtime. Messages pass through String.valueOf, so a null message logs as "null" instead of
 * failing.
 */
package com.veltatra.client.b;

import android.util.Log;

/**
 * SDK log, written to {@link Log} under one tag while {@link #enabled} is set.
 */
public final class Logger {

    private static final String TAG = "ADSDK";

    public static boolean enabled = false;

    private Logger() {
    }

    public static void debug(String msg) {
        if (enabled) {
            Log.d(TAG, String.valueOf(msg));
        }
    }

    public static void info(String msg) {
        if (enabled) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public static void warn(String msg) {
        if (enabled) {
            Log.w(TAG, String.valueOf(msg));
        }
    }

    public static void error(String msg) {
        if (enabled) {
            Log.e(TAG, String.valueOf(msg));
        }
    }

    public static void error(String msg, Throwable t) {
        if (enabled) {
            Log.e(TAG, String.valueOf(msg), t);
        }
    }

    public static void error(String msg, String detail) {
        // Joins the two parts with a space and goes through the one-argument error, so it obeys
        // the same flag.
        error(msg + " " + detail);
    }
}
