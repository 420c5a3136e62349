/*
 * Logs a failed update file download; nothing is retried and no state changes, so another check
 * happens only when requestCloudUpdate runs again, for example on the next init.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import com.veltatra.client.a.ErrorCallback;
import com.veltatra.client.a.HttpError;
import com.veltatra.client.b.Logger;

class UpdateDownloadErrorListener implements ErrorCallback {
    final AdSdkBridge owner;

    UpdateDownloadErrorListener(AdSdkBridge owner) {
        this.owner = owner;
    }

    @Override
    public void onError(HttpError error) {
        Logger.error("download update file error.", error.getMessage());
    }
}
