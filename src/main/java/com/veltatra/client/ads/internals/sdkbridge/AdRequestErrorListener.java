/*
 * Handles a failed ad request by logging the error and clearing the bridge's in-flight flag so
 * later requests are not dropped. It then reports both a network error and a failed load with code
 * -1 to the listener.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import com.veltatra.client.a.ErrorCallback;
import com.veltatra.client.a.HttpError;
import com.veltatra.client.b.Logger;

class AdRequestErrorListener implements ErrorCallback {

    final AdSdkBridge owner;

    AdRequestErrorListener(AdSdkBridge owner) {
        this.owner = owner;
    }

    @Override
    public void onError(HttpError error) {
        //得到视频广告的资源失败或者请求成功但是无广告填充都要回调
        Logger.error("check App Ad failed, error:" + (null == error ? "" : error.getMessage()));
        owner.requesting = false;
        owner.listener.onNetworkError("网络错误[请求广告错误]");
        owner.listener.onAdLoaded(false, -1);
    }
}
