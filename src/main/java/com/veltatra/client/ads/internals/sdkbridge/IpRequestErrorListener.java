/*
 * Keeps the ad fetch chain going when the client address lookup fails: it logs the error and
 * requests the ad with an empty address instead of stopping. The listener therefore still gets a
 * load result from the ad request's own callbacks.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import android.app.Activity;

import com.veltatra.client.a.ErrorCallback;
import com.veltatra.client.a.HttpError;
import com.veltatra.client.ads.internals.c.AdInfo;
import com.veltatra.client.b.Logger;

class IpRequestErrorListener implements ErrorCallback {
    final AdSdkBridge owner;
    final Activity activity;
    final AdInfo adInfo;
    final boolean cacheSwitch;

    IpRequestErrorListener(AdSdkBridge owner, Activity activity, AdInfo adInfo, boolean cacheSwitch) {
        this.owner = owner;
        this.activity = activity;
        this.adInfo = adInfo;
        this.cacheSwitch = cacheSwitch;
    }

    public void onError(HttpError error) {
        Logger.error("get ip fail, error:" + (null == error ? "" : error.getMessage()));
        //错误情况下，直接去请求广告，不带到ip地址
        owner.requestAdVideo(activity, "", adInfo, cacheSwitch);
    }
}
