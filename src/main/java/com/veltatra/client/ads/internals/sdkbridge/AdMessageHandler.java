/*
 * Runs each step of the video ad's UI flow that other classes post as a message code, on the
 * looper given at construction (the delegate passes the main looper). Because of this, every case
 * reads and changes the shared VideoAdDelegate fields one at a time on that thread. Codes 9 to 13
 * come from the landing-page switch, the close view, download clicks, the network prompt's confirm
 * and the look-back view; any other code is ignored.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

class AdMessageHandler extends Handler {
    /**
     * The delegate whose flags, views and listener every case reads and changes.
     */
    final VideoAdDelegate owner;

    /**
     * Constructor.
     *
     * @param looper the {@code Looper} for this {@code Handler} to use.
     */
    AdMessageHandler(VideoAdDelegate delegate, Looper looper) {
        super(looper);

        owner = delegate;
    }

    @Override
    public void handleMessage(Message msg) {

        switch (msg.what) {
            case 9:
                // Only a switch to the landing page that is not part of a replay is reported.
                if (!owner.replayed) {
                    AdController.reportEvent(owner.adKey, 100,
                                        0);
                }
                break;
            case 10:
                if (owner.listener != null) {
                    owner.listener.onCloseRequested(false);
                }
                AdController.reportEvent(owner.adKey, 2, 0);
                AdController.updateAdState(false, owner.adKey);
                owner.finishWithFade();
                break;
            case 11:
                owner.checkNetworkAndDownload();

                Bundle data = msg.getData();
                int downX = data.getInt("down_x");
                int downY = data.getInt("down_y");
                int upX   = data.getInt("up_x");
                int upY   = data.getInt("up_y");

                AdController.reportTouch(owner.adKey, 0, downX, downY, upX, upY);
                break;
            case 12:
                owner.startDownload();
                if (owner.listener != null) {
                    owner.listener.onDownloadStarted();
                }
                // downloadClicked is set only by a download click from the video player. A
                // download begun from the landing page leaves it false, so the ad closes after the
                // download starts. The reset below makes the next message 12 start from false.
                if (!owner.downloadClicked) {
                    if (owner.listener != null) {
                        owner.listener.onCloseRequested(true);
                    }
                    AdController.updateAdState(false, owner.adKey);
                    owner.finishWithFade();
                }
                owner.downloadClicked = false;
                break;
            case 13:
                owner.replayed = true;
                owner.landingView.hide();
                owner.createVideoPlayer();
                owner.startVideo();
                break;
            default:
                break;
        }
    }
}
