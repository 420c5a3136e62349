/*
 * Narrows the host's Service to the two calls the download callbacks need: launching the installer
 * activity and stopping the service once the download ends.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import android.app.Service;
import android.content.Intent;

/**
 * What the download service's callbacks use of the host's service.
 */
public class ServiceWrapper {

    private final Service service;

    public ServiceWrapper(Service service) {
        this.service = service;
    }

    public void startActivity(Intent intent) {
        service.startActivity(intent);
    }

    public void stopSelf() {
        service.stopSelf();
    }
}
