/*
 * Handles a failed video download started by AdSdkBridge.cacheAdVideo by marking the ad as not
 * cached and reporting both a network error and a failed cache to the listener. The ad keeps
 * status 2 from cacheAdVideo, so showAd will not start caching it again.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import com.veltatra.client.a.ErrorCallback;
import com.veltatra.client.a.HttpError;
import com.veltatra.client.ads.internals.c.AdInfo;
import com.veltatra.client.b.Logger;

class CacheErrorListener implements ErrorCallback {
    final AdSdkBridge owner;
    final AdInfo adInfo;

    CacheErrorListener(AdSdkBridge owner, AdInfo adInfo) {
        this.owner = owner;
        this.adInfo = adInfo;
    }

    @Override
    public void onError(HttpError error) {
        Logger.debug("cached video fail, video path=" + adInfo.getLocalPath() +
                ", error=" + (null == error ? "" : error.getMessage()));
        adInfo.setCached(false);
        owner.listener.onNetworkError("网络错误[缓存广告错误]");
        owner.listener.onVideoCached(false);
    }
}
