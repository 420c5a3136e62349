/*
 * Calls the host's download service forwards to the SDK: each start command, then destruction.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import android.content.Intent;

/**
 * The lifecycle of the host's download service.
 */
public interface ServiceCallbacks {

    int onStartCommand(Intent intent, int flags, int startId);

    void onDestroy();
}
