/*
 * Each method asks ConnectivityManager for the active network and treats a missing manager, no
 * network or one not yet connected as offline. getNetworkType sorts mobile subtypes into 2G and 3G
 * buckets and counts anything unlisted as other mobile. getConnectionType only tells mobile apart
 * from everything else, and isNetworkGood builds on getNetworkType.
 */
package com.veltatra.client.b;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

/**
 * Network state of the device.
 */
public final class NetworkUtils {

    private NetworkUtils() {
    }

    private static NetworkInfo activeNetwork(Context ctx) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(Context ctx) {
        NetworkInfo info = activeNetwork(ctx);
        return info != null && info.isConnected();
    }

    /**
     * @return 0 none, 1 2G, 2 3G, 3 other mobile, 4 WiFi
     */
    public static int getNetworkType(Context ctx) {
        NetworkInfo info = activeNetwork(ctx);
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Checked before the subtype, because only mobile networks give the subtype a meaning.
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return 4;
        }
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return 1;
            case TelephonyManager.NETWORK_TYPE_UMTS:
            case TelephonyManager.NETWORK_TYPE_EVDO_0:
            case TelephonyManager.NETWORK_TYPE_EVDO_A:
            case TelephonyManager.NETWORK_TYPE_EVDO_B:
            case TelephonyManager.NETWORK_TYPE_HSDPA:
            case TelephonyManager.NETWORK_TYPE_HSUPA:
            case TelephonyManager.NETWORK_TYPE_HSPA:
            case TelephonyManager.NETWORK_TYPE_HSPAP:
            case TelephonyManager.NETWORK_TYPE_EHRPD:
                return 2;
            // LTE, NR and unknown subtypes land here, as do non-WiFi, non-mobile types such as
            // Ethernet, which report subtype 0.
            default:
                return 3;
        }
    }

    /**
     * @return 0 offline, 1 mobile data, 2 WiFi or other
     */
    public static int getConnectionType(Context ctx) {
        NetworkInfo info = activeNetwork(ctx);
        if (info == null || !info.isConnected()) {
            return 0;
        }
        // Only TYPE_MOBILE counts as mobile; Ethernet, Bluetooth and VPN report 2 just like WiFi.
        return info.getType() == ConnectivityManager.TYPE_MOBILE ? 1 : 2;
    }

    /**
     * Connected, and faster than 2G.
     */
    public static boolean isNetworkGood(Context ctx) {
        // Values 2, 3 and 4 pass: EDGE gives 1 and fails, LTE gives 3 and passes, offline gives 0
        // and fails.
        return getNetworkType(ctx) > 1;
    }
}
