/*
 * One shared settings instance, filled and read through its public fields.
 */
package com.veltatra.client.ads.internals;

import java.io.File;

/**
 * Settings the host hands to init: where the SDK's files lie, its preferences name and version.
 */
public final class AdConfig {

    private static final AdConfig INSTANCE = new AdConfig();

    public String dexPath;
    public String sdkPath;
    public String spName;
    public String sdkVer;
    /* seconds */
    public int timeout = 20;

    private AdConfig() {
    }

    public static AdConfig getInstance() {
        return INSTANCE;
    }

    public int getLocalVersion() {
        // sdkVer must be a whole number: "1" gives 1, null gives 0, and "1.2" throws
        // NumberFormatException.
        return sdkVer == null ? 0 : Integer.parseInt(sdkVer);
    }

    public File getFile(String name) {
        // A null sdkPath gives a path made of the name alone.
        return new File(sdkPath, name);
    }
}
