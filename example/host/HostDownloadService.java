/*
 * Hands the download service's start and destroy to the SDK's service callbacks Map, which is made
 * in onCreate from ExampleHost.sdk.
 */
package host;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;

/**
 * The host's $serviceClass: forwards onStartCommand (code 1) and onDestroy (code 2) to the SDK's
 * service callbacks.
 */
public class HostDownloadService extends Service {

    Map sdk;

    @Override
    public void onCreate() {
        super.onCreate();
        sdk = (Map) ExampleHost.sdk.createServiceCallbacks(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The SDK must answer code 1 with an Integer start mode, because a null fails the
        // unboxing.
        return (Integer) sdk.put(1, Arrays.asList(intent, flags, startId));
    }

    @Override
    public void onDestroy() {
        sdk.put(2, Collections.emptyList());
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }
}
