/*
 * Keeps two static, thread-safe views of the same AdInfo objects: an ordered list of ads still to
 * be shown, and a map from ad key to ad that lasts beyond showing until release. addAd fills both.
 * updateAdState drops an ad only from the list, while release drops it from both. The report
 * methods look an ad up by key and send a request to each of its tracking URLs for an event code.
 * startDownload needs setServiceClass to have been called first, because its Intent targets that
 * class.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import android.content.Context;
import android.content.Intent;

import com.veltatra.client.a.AdSdk;
import com.veltatra.client.a.HttpRequest;
import com.veltatra.client.ads.internals.c.AdInfo;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Holds the ads: the ones waiting to be shown, in order, and every ad by its key until release.
 * Reports tracking events and starts the host's download service.
 */
public final class AdController {

    /**
     * Queue of ads waiting to be shown, in insertion order; getAd(0) is the next one.
     */
    private static final List<AdInfo> ads = new CopyOnWriteArrayList<>();
    private static final Map<String, AdInfo> adsByKey = new ConcurrentHashMap<>();
    private static Class serviceClass;

    private AdController() {
    }

    public static void setServiceClass(Class cls) {
        serviceClass = cls;
    }

    public static void addAd(AdInfo adInfo) {
        ads.add(adInfo);
        adsByKey.put(adInfo.getAdKey(), adInfo);
    }

    public static int getAdCount() {
        return ads.size();
    }

    public static AdInfo getAd(int index) {
        return ads.get(index);
    }

    public static AdInfo getAdInfo(String key) {
        return adsByKey.get(key);
    }

    /**
     * @param show false drops the ad from those waiting to be shown
     */
    public static void updateAdState(boolean show, String key) {
        if (!show) {
            // Removes the ad found in the map from the list only; the map entry stays, so tracking
            // and download for this key keep working.
            ads.remove(adsByKey.get(key));
        }
    }

    /**
     * @param all true drops every ad, else only the one with key
     */
    public static void release(boolean all, String key) {
        if (all) {
            ads.clear();
            adsByKey.clear();
        } else {
            // The map's remove returns the dropped ad, or null if the key is absent, and that
            // value is then removed from the list; a missing key changes neither collection.
            ads.remove(adsByKey.remove(key));
        }
    }

    public static void reportEvent(String key, int code, int time) {
        report(key, code, "time=" + time);
    }

    public static void reportTouch(String key, int code, int downX, int downY, int upX, int upY) {
        report(key, code, "down_x=" + downX + "&down_y=" + downY + "&up_x=" + upX + "&up_y=" + upY);
    }

    private static void report(String key, int code, String query) {
        AdInfo adInfo = adsByKey.get(key);
        if (adInfo == null) {
            // An unknown or released key reports nothing.
            return;
        }
        for (String url : adInfo.getTrackingUrls(code)) {
            AdSdk.send(new HttpRequest(url + (url.contains("?") ? "&" : "?") + query), null, null);
        }
    }

    public static void startDownload(Context ctx, String key) {
        Intent intent = new Intent(ctx, serviceClass);
        intent.putExtra("videoAdKey", key);
        ctx.startService(intent);
    }
}
