/*
 * getCacheDir returns null before init; a later init replaces the folder.
 */
package com.veltatra.client.ads.internals.d;

import android.content.Context;

import java.io.File;

/**
 * Keeps the SDK's cache folder, which init chooses.
 */
public final class StorageHelper {

    private static File cacheDir;

    private StorageHelper() {
    }

    public static void init(Context ctx, File dir) {
        cacheDir = dir;
    }

    public static File getCacheDir() {
        return cacheDir;
    }
}
