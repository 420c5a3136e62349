/*
 * Tests the host's download service on a preloaded ad's APK. startService preloads an ad and
 * starts HostDownloadService with the ad's key. It then waits for the service to stop itself,
 * checking that DownloadChecker.canPause is false while the service runs and true once it has
 * stopped. The tests then check the file, the tracking hits and the installer intent.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;

import com.veltatra.client.ads.internals.d.DownloadChecker;

import host.HostDownloadService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import java.io.File;

/** The host's download service driven through createServiceCallbacks. */
public class DownloadServiceTest extends HostTestBase {

    private HostDownloadService startService() throws InterruptedException {
        init(SLOT);
        awaitEvent("2:[true]");
        Intent intent = new Intent(main, HostDownloadService.class)
                .putExtra("videoAdKey", AdController.getAd(0).getAdKey());
        ServiceController<HostDownloadService> controller =
                Robolectric.buildService(HostDownloadService.class, intent).create().startCommand(0, 1);
        // Right after startCommand the download counts as running, so pausing is refused until the
        // service stops itself.
        assertFalse(DownloadChecker.canPause());
        await(() -> shadowOf(controller.get()).isStoppedBySelf());
        assertTrue(DownloadChecker.canPause());
        return controller.get();
    }

    @Test
    public void downloadsReportsAndOpensTheInstaller() throws Exception {
        startService();
        File apk = new File(main.getFilesDir(), ".adsdk/app.apk");
        assertEquals(6144, apk.length());
        // The 102009 hit is sent even when the download fails, while the 102000 hit only follows a
        // successful one.
        awaitHit("/track/102009?time=0");
        awaitHit("/track/102000?time=0");
        // The installer is started on the application, not on an Activity. It views the saved file
        // with the APK MIME type.
        Intent install = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals(Uri.fromFile(apk), install.getData());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void failedDownloadLeavesNothing() throws Exception {
        // A 404 leaves no partial file behind, and only the first tracking hit is sent.
        server.failPath("/files/app.apk", 404);
        startService();
        awaitHit("/track/102009?time=0");
        assertFalse(new File(main.getFilesDir(), ".adsdk/app.apk").exists());
        assertFalse(server.trackingHits().contains("/track/102000?time=0"));
    }
}
