/*
 * Stores the raw screen coordinates of the last press and release on the landing page's web view
 * into the delegate. DownloadClickListener reads them from there for the touch report.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import android.view.MotionEvent;
import android.view.View;

import com.veltatra.client.b.Logger;

class TouchTracker implements View.OnTouchListener {
    final VideoAdDelegate owner;

    TouchTracker(VideoAdDelegate delegate) {
        owner = delegate;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                owner.touchDownX = (int) event.getRawX();
                owner.touchDownY = (int) event.getRawY();

                Logger.debug("webView down " + event.getRawX() + " " + event.getRawY());
                break;
            case MotionEvent.ACTION_UP:
                owner.touchUpX = (int) event.getRawX();
                owner.touchUpY = (int) event.getRawY();

                Logger.debug("webView up " + event.getRawX() + " " + event.getRawY());
                break;
            default:
                break;
        }
        // Returning false leaves the event unconsumed, so the web view still handles the touch
        // itself.
        return false;
    }
}
