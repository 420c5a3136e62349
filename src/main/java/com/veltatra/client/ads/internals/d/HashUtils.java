/*
 * Hashes with MessageDigest and writes each byte as two lower-case hex digits. %02x prints a
 * negative byte in its unsigned form, so -1 gives ff and the result is always 32 characters long.
 */
package com.veltatra.client.ads.internals.d;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class HashUtils {

    private HashUtils() {
    }

    /**
     * @return the MD5 of data in lower-case hex
     */
    public static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) {
                sb.append(String.format("%02x", b));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
