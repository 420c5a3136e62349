/*
 * Handles the success of the ad request sent by AdSdkBridge.requestAdVideo. It clears the bridge's
 * in-flight flag, then hands the response to handleAdResponse together with the AdInfo and cache
 * flag captured at send time.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import android.app.Activity;

import com.veltatra.client.a.HttpResponse;
import com.veltatra.client.a.SuccessCallback;
import com.veltatra.client.ads.internals.c.AdInfo;

class AdRequestCallback implements SuccessCallback {
    final AdSdkBridge owner;
    final Activity activity;
    final AdInfo adInfo;
    final boolean cacheSwitch;

    AdRequestCallback(AdSdkBridge owner, Activity activity, AdInfo adInfo, boolean cacheSwitch) {
        this.owner = owner;
        this.activity = activity;
        this.adInfo = adInfo;
        this.cacheSwitch = cacheSwitch;
    }

    public void onSuccess(HttpResponse response) {
        // Cleared before parsing, so a new request is accepted even if handleAdResponse returns
        // early or throws.
        owner.requesting = false;
        owner.handleAdResponse(activity, response, adInfo, cacheSwitch);
    }
}
