/*
 * A volatile flag shared across threads: setDownloading writes it and canPause returns its
 * opposite, so canPause is true until a download is marked.
 */
package com.veltatra.client.ads.internals.d;

/**
 * Whether the download service is downloading right now.
 */
public final class DownloadChecker {

    private static volatile boolean downloading = false;

    private DownloadChecker() {
    }

    public static void setDownloading(boolean value) {
        downloading = value;
    }

    public static boolean canPause() {
        return !downloading;
    }
}
