/*
 * Three public fields with no checks; any field left unset stays 0 or null.
 */
package com.veltatra.client.ads.internals.a.a;

/**
 * The cloud's answer about the SDK update.
 */
public class UpdateInfo {

    public int sdkVersion;
    public String fileUrl;
    public String md5;
}
