/*
 * Lifecycle, result and key calls that the host's ad activity forwards one to one, plus setup,
 * which receives the start data and a callbacks object.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

/**
 * The lifecycle of the host's ad activity.
 */
public interface AdActivityCallbacks {

    void setup(Bundle data, AdActivityCallbacks callbacks);

    void onDestroy();

    void onStart();

    void onStop();

    void onPause();

    void onResume();

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Returns whether the key was consumed.
     */
    boolean onKeyDown(int keyCode, KeyEvent event);

    void onBackPressed();
}
