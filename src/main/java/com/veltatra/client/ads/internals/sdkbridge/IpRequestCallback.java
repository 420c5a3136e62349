/*
 * First success step of the ad fetch chain: takes the response text from the address lookup in
 * AdSdkBridge.requestClientIp as the client IP. It then starts the ad request, passing on the
 * AdInfo and cache flag captured when the lookup began.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import android.app.Activity;

import com.veltatra.client.a.HttpResponse;
import com.veltatra.client.a.SuccessCallback;
import com.veltatra.client.ads.internals.c.AdInfo;
import com.veltatra.client.b.Logger;

class IpRequestCallback implements SuccessCallback {
    final AdSdkBridge owner;
    final Activity activity;
    final AdInfo adInfo;
    final boolean cacheSwitch;

    IpRequestCallback(AdSdkBridge owner, Activity activity, AdInfo adInfo, boolean cacheSwitch) {
        this.owner = owner;
        this.activity = activity;
        this.adInfo = adInfo;
        this.cacheSwitch = cacheSwitch;
    }

    public void onSuccess(HttpResponse response) {
        // The text is passed on as is, without trimming or validation, and ends up in the protobuf
        // request body.
        String ip = response.getText();
        Logger.debug("get ip success, ip [" + ip + "]");
        owner.requestAdVideo(activity, ip, adInfo, cacheSwitch);
    }
}
