/*
 * Hashes a whole file by first reading all of it into memory, so the file's size bounds the memory
 * used; read errors propagate as IOException.
 */
package com.veltatra.client.b;

import com.veltatra.client.ads.internals.d.HashUtils;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public final class FileUtils {

    private FileUtils() {
    }

    /**
     * @return the file's MD5 in hex
     */
    public static String getMd5(File file) throws IOException {
        return HashUtils.md5(Files.readAllBytes(file.toPath()));
    }
}
