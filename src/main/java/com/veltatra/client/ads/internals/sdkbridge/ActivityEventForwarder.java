/*
 * Forwards every activity lifecycle and input callback to an EventDispatcher built from a
 * caller-supplied listener map. Each call is tagged with a fixed integer code from 1 to 9 so the
 * map's handlers can tell the events apart. setup carries the data bundle and a wrapped callback
 * object, and the other methods pass only their own arguments.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.veltatra.client.ads.internals.d.EventDispatcher;

import java.util.Map;

public class ActivityEventForwarder implements AdActivityCallbacks {

    private final EventDispatcher lifecycleHandler;

    public ActivityEventForwarder(Map listenerMap) {
        lifecycleHandler = new EventDispatcher(listenerMap);
    }

    @Override
    public void setup(Bundle data, AdActivityCallbacks callbacks) {
        DispatchingVideoAdDelegate forwarder = null;
        if (callbacks != null) {
            forwarder = new DispatchingVideoAdDelegate(callbacks);
        }
        // Passes null as the third argument when no callbacks were given, so the handler for code
        // 1 must accept a missing forwarder.
        lifecycleHandler.dispatch(1, data, forwarder);
    }

    @Override
    public void onDestroy() {
        lifecycleHandler.dispatch(2);
    }

    @Override
    public void onStart() {
        lifecycleHandler.dispatch(3);
    }

    @Override
    public void onStop() {
        lifecycleHandler.dispatch(4);
    }

    @Override
    public void onPause() {
        lifecycleHandler.dispatch(5);
    }

    @Override
    public void onResume() {
        lifecycleHandler.dispatch(6);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        lifecycleHandler.dispatch(7, requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The cast unboxes the dispatcher's result, so the handler for code 8 must return a
        // Boolean; a null result would throw here.
        return (boolean) lifecycleHandler.dispatch(8, keyCode, event);
    }

    @Override
    public void onBackPressed() {
        lifecycleHandler.dispatch(9);
    }
}
