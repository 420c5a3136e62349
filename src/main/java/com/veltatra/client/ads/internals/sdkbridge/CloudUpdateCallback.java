/*
 * Passes a successful cloud update response to AdSdkBridge.handleCloudUpdateResponse, which parses
 * the JSON and decides whether to download a new update file.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import com.veltatra.client.a.HttpResponse;
import com.veltatra.client.a.SuccessCallback;

class CloudUpdateCallback implements SuccessCallback {
    final AdSdkBridge owner;

    CloudUpdateCallback(AdSdkBridge owner) {
        this.owner = owner;
    }


    @Override
    public void onSuccess(HttpResponse response) {
        owner.handleCloudUpdateResponse(response);

    }
}
