/*
 * Each start command reads the ad key from the Intent, finds the ad in AdController and downloads
 * its landing URL into the cache folder, named after the URL's last path segment.
 * DownloadChecker's flag is set for the life of the request and cleared on either outcome.
 * Tracking code 102009 is reported before the request and 102000 on success. On success the file
 * goes to the package installer in a new task, and on either outcome the service stops itself.
 * Host calls arrive either through the interface or as numbered dispatches.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import android.app.Service;
import android.content.Intent;
import android.net.Uri;

import com.veltatra.client.a.AdSdk;
import com.veltatra.client.a.ErrorCallback;
import com.veltatra.client.a.HttpError;
import com.veltatra.client.a.HttpRequest;
import com.veltatra.client.a.HttpResponse;
import com.veltatra.client.a.SuccessCallback;
import com.veltatra.client.ads.internals.d.ArgList;
import com.veltatra.client.ads.internals.d.BaseDispatcher;
import com.veltatra.client.ads.internals.d.DownloadChecker;
import com.veltatra.client.ads.internals.d.StorageHelper;
import com.veltatra.client.b.Logger;

import java.io.File;

/**
 * Downloads the ad's app into the cache folder, reports it and hands it to the installer. The host
 * drives it as a Map: code 1 onStartCommand, code 2 onDestroy.
 */
public class ServiceCallbacksImpl extends BaseDispatcher implements ServiceCallbacks {

    private final ServiceWrapper service;

    public ServiceCallbacksImpl(ServiceWrapper service) {
        this.service = service;
    }

    @Override
    public Object dispatch(int methodCode, ArgList args) {
        switch (methodCode) {
            case 1:
                // The arguments are the Intent, flags and startId, in that order; the Integer
                // casts unbox, so the host must pass boxed ints.
                return onStartCommand((Intent) args.get(0), (Integer) args.get(1), (Integer) args.get(2));
            case 2:
                onDestroy();
                break;
            default:
                break;
        }
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        final String adKey = intent.getStringExtra("videoAdKey");
        String url = AdController.getAdInfo(adKey).getLandingUrl();
        String[] segments = url.split("/");
        final File file = new File(StorageHelper.getCacheDir(), segments[segments.length - 1]);

        HttpRequest request = new HttpRequest(url);
        request.setDownloadPath(file.getAbsolutePath());
        // Set before sending and cleared in both callbacks below, so the flag is true exactly
        // while this download is in flight.
        DownloadChecker.setDownloading(true);
        AdController.reportEvent(adKey, 102009, 0);
        AdSdk.send(request, new SuccessCallback() {
            @Override
            public void onSuccess(HttpResponse response) {
                DownloadChecker.setDownloading(false);
                AdController.reportEvent(adKey, 102000, 0);
                Intent install = new Intent(Intent.ACTION_VIEW);
                install.setDataAndType(Uri.fromFile(file), "application/vnd.android.package-archive");
                // Needed because a Service has no task of its own to start an activity in.
                install.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                service.startActivity(install);
                service.stopSelf();
            }
        }, new ErrorCallback() {
            @Override
            public void onError(HttpError error) {
                Logger.error("download app error " + error.getMessage());
                DownloadChecker.setDownloading(false);
                service.stopSelf();
            }
        });
        // Not sticky, so a killed process is not restarted with a null Intent, and onStartCommand
        // only sees Intents that were actually delivered.
        return Service.START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        Logger.debug("download service destroyed");
    }
}
