/*
 * Verifies and stores a downloaded update file. The MD5 is computed over the body after
 * ByteUtils.decode, while the raw, undecoded body is what gets written to "update_new.bin" in
 * AdConfig's file area. Only on a match is the version number saved under "updateNewVer" in the
 * preferences named by AdConfig.spName. A mismatch or an undeletable old file throws inside and
 * ends as a logged error, leaving the preference unchanged.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltatra.client.a.HttpResponse;
import com.veltatra.client.a.SuccessCallback;
import com.veltatra.client.ads.internals.AdConfig;
import com.veltatra.client.ads.internals.a.a.UpdateInfo;
import com.veltatra.client.ads.internals.d.HashUtils;
import com.veltatra.client.ads.internals.d.IoUtils;
import com.veltatra.client.ads.internals.d.ByteUtils;
import com.veltatra.client.b.Logger;

import java.io.File;

class UpdateDownloadCallback implements SuccessCallback {
    final AdSdkBridge owner;
    final UpdateInfo updateInfo;

    UpdateDownloadCallback(AdSdkBridge owner, UpdateInfo updateInfo) {
        this.owner = owner;
        this.updateInfo = updateInfo;
    }

    @Override
    public void onSuccess(HttpResponse response) {
        try {
            String fileMd5 = HashUtils.md5(ByteUtils.decode(response.getBody()));
            if (fileMd5.equalsIgnoreCase(updateInfo.md5)) {
                File file = AdConfig.getInstance().getFile("update_new.bin");
                if (file.exists()) {
                    // An existing file is deleted first so the new body replaces it; if it cannot
                    // be deleted, the whole update is abandoned.
                    if (!file.delete()) {
                        throw new Exception("unable delete exists file:" + file.toString());
                    }
                }
                IoUtils.writeFile(file, response.getBody());
                SharedPreferences sp = owner.context.getSharedPreferences(AdConfig.getInstance().spName, Context.MODE_PRIVATE);
                // The version is recorded only after writeFile returned without an exception;
                // apply saves it asynchronously.
                sp.edit().putInt("updateNewVer", updateInfo.sdkVersion).apply();
            } else {
                String message = String.format("md5 check error.  client:%s,server:%s", fileMd5, updateInfo.md5);
                throw new Exception(message);
            }
        } catch (Exception e) {
            Logger.error("download update file error.", e);
        }
    }
}
