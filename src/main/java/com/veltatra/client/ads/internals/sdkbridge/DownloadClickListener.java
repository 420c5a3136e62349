/*
 * When the landing page's web view starts a download, posts message 11 carrying the last
 * touch-down and touch-up coordinates that TouchTracker stored on the delegate. The handler then
 * checks the network and reports the touch; the URL and the other download arguments are not used.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import android.os.Bundle;
import android.os.Message;
import android.webkit.DownloadListener;

class DownloadClickListener implements DownloadListener {

    final VideoAdDelegate owner;

    DownloadClickListener(VideoAdDelegate delegate) {
        owner = delegate;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
        Message msg = Message.obtain();
        msg.what = 11;
        Bundle data = new Bundle();
        data.putInt("down_x", owner.touchDownX);
        data.putInt("down_y", owner.touchDownY);
        data.putInt("up_x",   owner.touchUpX);
        data.putInt("up_y",   owner.touchUpY);
        msg.setData(data);

        owner.mHandler.sendMessage(msg);
    }
}
