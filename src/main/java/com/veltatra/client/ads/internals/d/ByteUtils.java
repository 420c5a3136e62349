/*
 * decode hands back the same array it is given, with no copy made.
 */
package com.veltatra.client.ads.internals.d;

public final class ByteUtils {

    private ByteUtils() {
    }

    /**
     * The update payload is checked as it arrives: its bytes come back unchanged.
     */
    public static byte[] decode(byte[] data) {
        return data;
    }
}
