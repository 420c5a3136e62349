/*
 * Posts message 13 when the landing page's look-back view is clicked, so the handler replays the
 * video.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import android.view.View;

class LookBackClickListener implements View.OnClickListener {
    final VideoAdDelegate owner;

    LookBackClickListener(VideoAdDelegate delegate) {
        owner = delegate;
    }

    @Override
    public void onClick(View v) {
        owner.mHandler.sendEmptyMessage(13);
    }
}
