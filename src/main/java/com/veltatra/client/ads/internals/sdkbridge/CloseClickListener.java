/*
 * Posts message 10 when the landing page's close view is clicked, so the handler closes the ad on
 * its looper.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import android.view.View;

class CloseClickListener implements View.OnClickListener {

    final VideoAdDelegate owner;

    CloseClickListener(VideoAdDelegate delegate) {
        owner = delegate;
    }

    @Override
    public void onClick(View v) {
        owner.mHandler.sendEmptyMessage(10);
    }
}
