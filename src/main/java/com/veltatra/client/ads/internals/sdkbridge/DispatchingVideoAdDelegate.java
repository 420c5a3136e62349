/*
 * Lets a caller drive AdActivityCallbacks through numeric method codes. dispatch maps codes 1 to 9
 * onto setup, the lifecycle calls, onActivityResult, onKeyDown and onBackPressed, and each of
 * these forwards to the delegate fixed at construction. Only code 8 returns a value, the boxed
 * result of onKeyDown; every other code, known or not, returns null.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import com.veltatra.client.ads.internals.d.ArgList;
import com.veltatra.client.ads.internals.d.BaseDispatcher;

import java.util.Map;

/**
 * Forwards method calls to a delegate. The target delegate is
 * set at creation time and cannot be changed.
 */
public class DispatchingVideoAdDelegate extends BaseDispatcher implements AdActivityCallbacks {

    /**
     * Set once in the constructor; every forwarding method calls it, so it must not be null.
     */
    private final AdActivityCallbacks delegate;

    DispatchingVideoAdDelegate(AdActivityCallbacks d) {
        delegate = d;
    }

    /**
     * Utility method caller.
     *
     * @param methodCode the method code.
     * @param args       the list of method arguments.
     * @return Return value of the method specified by the method code.
     */
    @Override
    public Object dispatch(int methodCode, ArgList args) {
        switch (methodCode) {
            case 1:
                // Code 1 expects a Bundle followed by a Map. The map is wrapped in an
                // ActivityEventForwarder, which becomes the callbacks argument of setup. A wrong
                // argument type throws ClassCastException here.
                Bundle b = (Bundle) args.get(0);
                Map listenerMap = (Map) args.get(1);

                setup(b, new ActivityEventForwarder(listenerMap));
                break;
            case 2:
                onDestroy();
                break;
            case 3:
                onStart();
                break;
            case 4:
                onStop();
                break;
            case 5:
                onPause();
                break;
            case 6:
                onResume();
                break;
            case 7:
                // Codes 7 and 8 unbox Integer arguments, so a null in those slots throws
                // NullPointerException.
                int requestCode = ((Integer) args.get(0)).intValue();
                int resultCode = ((Integer) args.get(1)).intValue();
                Intent data = (Intent) args.get(2);

                delegate.onActivityResult(requestCode, resultCode, data);
                break;
            case 8:
                int keyCode = ((Integer) args.get(0)).intValue();
                KeyEvent event = (KeyEvent) args.get(1);

                // The boolean result is autoboxed to a Boolean for the Object return type.
                return onKeyDown(keyCode, event);

            case 9:
                onBackPressed();
                break;

            // An unknown code does nothing and falls through to return null.
            default:
                break;
        }

        return null;
    }

    @Override
    public void setup(Bundle b, AdActivityCallbacks d) {
        delegate.setup(b, d);
    }

    @Override
    public void onDestroy() {

        delegate.onDestroy();
    }

    @Override
    public void onStart() {

        delegate.onStart();
    }


    @Override
    public void onStop() {

        delegate.onStop();
    }

    @Override
    public void onPause() {

        delegate.onPause();
    }

    @Override
    public void onResume() {

        delegate.onResume();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        delegate.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return delegate.onKeyDown(keyCode, event);
    }

    @Override
    public void onBackPressed() {

        delegate.onBackPressed();
    }
}
