/*
 * The host initializes the SDK and shows ads through it, and gets from it the callback objects
 * that its ad activity and download service forward their lifecycles to.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import android.app.Activity;
import android.app.Service;
import android.content.Context;

import java.util.Map;

/**
 * What the host calls on the SDK.
 */
public interface SdkBridge {

    void init(Context context, Map data);

    void showAd(Activity activity);

    void onPause();

    void onResume();

    void release();

    AdActivityCallbacks createActivityCallbacks(Activity activity);

    ServiceCallbacks createServiceCallbacks(Service service);
}
