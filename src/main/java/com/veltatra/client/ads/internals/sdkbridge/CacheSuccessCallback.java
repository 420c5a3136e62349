/*
 * Handles a finished video download from AdSdkBridge.cacheAdVideo by marking the ad as cached,
 * which showAd checks before caching the next ad, and reporting onVideoCached(true). The status
 * set when the download started is left unchanged.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import com.veltatra.client.a.HttpResponse;
import com.veltatra.client.a.SuccessCallback;
import com.veltatra.client.ads.internals.c.AdInfo;
import com.veltatra.client.b.Logger;

class CacheSuccessCallback implements SuccessCallback {
    final AdSdkBridge owner;
    final AdInfo adInfo;

    CacheSuccessCallback(AdSdkBridge owner, AdInfo adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        Logger.debug("cached video success, video path=" + adInfo.getLocalPath());
        adInfo.setCached(true);
        owner.listener.onVideoCached(true);
    }
}
