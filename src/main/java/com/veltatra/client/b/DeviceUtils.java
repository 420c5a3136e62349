/*
 * Reads the host app's package name and its version code from PackageManager, returning 0 when the
 * package info cannot be read.
 */
package com.veltatra.client.b;

import android.content.Context;

/**
 * The host app's package facts.
 */
public final class DeviceUtils {

    private DeviceUtils() {
    }

    public static int getVersionCode(Context ctx) {
        try {
            return ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            return 0;
        }
    }

    public static String getPackageName(Context ctx) {
        return ctx.getPackageName();
    }
}
