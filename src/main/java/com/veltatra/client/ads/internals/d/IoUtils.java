/*
 * closeQuietly closes each stream and swallows any IOException. writeFile writes every byte and
 * always closes the stream.
 */
package com.veltatra.client.ads.internals.d;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class IoUtils {

    private IoUtils() {
    }

    /**
     * Nulls are skipped, so callers can pass streams that were never opened.
     */
    public static void closeQuietly(Closeable... closeables) {
        for (Closeable c : closeables) {
            if (c != null) {
                try {
                    c.close();
                } catch (IOException ignored) {
                }
            }
        }
    }

    public static void writeFile(File file, byte[] data) throws IOException {
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(data);
        } finally {
            closeQuietly(out);
        }
    }
}
