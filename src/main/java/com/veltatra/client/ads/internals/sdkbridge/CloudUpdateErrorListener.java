/*
 * Handles a failed cloud update check: when the failed URL is the primary production host it
 * retries once against a second host, and otherwise it only logs. The retry gets a listener
 * holding the second URL, which does not match, so failures cannot loop.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import com.veltatra.client.a.ErrorCallback;
import com.veltatra.client.a.HttpError;
import com.veltatra.client.b.Logger;

class CloudUpdateErrorListener implements ErrorCallback {
    final AdSdkBridge owner;
    final String url;

    CloudUpdateErrorListener(AdSdkBridge owner, String url) {
        this.owner = owner;
        this.url = url;
    }

    @Override
    public void onError(HttpError error) {
        if ("https://sdk.api.adhost.example/api/cloudupdate".equals(url)) {
            owner.requestCloudUpdate("https://sdk.apis.adcloud.example/api/cloudupdate");
        } else {
            Logger.debug("cloud update  error=" + (null == error ? "" : error.getMessage()));
        }
    }
}
