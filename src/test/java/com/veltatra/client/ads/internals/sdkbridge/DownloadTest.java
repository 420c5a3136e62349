/*
 * Tests downloads started from an open ad. The download button is the player's child at index 2,
 * and synthetic down and up touches on it must show up in the /track/0 query. The network set
 * through ExampleHost.setNetwork chooses the outcome: on wifi the service starts at once, on UMTS
 * a confirm prompt appears, and on EDGE a prompt appears that only dismisses. Without the storage
 * permission, HostPermissionActivity is started instead.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.veltatra.client.ads.internals.view.LandingPageView;
import com.veltatra.client.ads.internals.view.MediaPlayer;
import com.veltatra.client.ads.internals.view.NetPromptView;

import host.ExampleHost;
import host.HostAdActivity;
import host.HostDownloadService;
import host.HostPermissionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowVideoView;

/** A download started from the ad: network prompts, permission, the host's service. */
public class DownloadTest extends HostTestBase {

    /**
     * Sends a down at one point and an up at another, both with time 0 and meta state 0. The ad's
     * click report echoes the four coordinates as down_x, down_y, up_x and up_y.
     */
    private static void touch(View view, float downX, float downY, float upX, float upY) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, downX, downY, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, upX, upY, 0));
    }

    /**
     * The permission is granted before the ad opens, so the download goes through rather than
     * asking the host.
     */
    private HostAdActivity openWithPermission() throws InterruptedException {
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return openAd().get();
    }

    /**
     * Takes the next started service from the application's queue, or null if none was started.
     */
    private Intent startedService() {
        return shadowOf(main.getApplication()).getNextStartedService();
    }

    /** Touches the player's download button and returns the prompt it shows. */
    private NetPromptView promptAfterDownloadTouch(HostAdActivity activity) throws InterruptedException {
        MediaPlayer player = (MediaPlayer) content(activity);
        touch(player.getChildAt(2), 1, 2, 3, 4);
        // The prompt is added as the player's last child some time after the touch, so this polls
        // until it is there.
        await(() -> player.getChildAt(player.getChildCount() - 1) instanceof NetPromptView);
        return (NetPromptView) player.getChildAt(player.getChildCount() - 1);
    }

    @Test
    public void downloadButtonOnWifiStartsTheService() throws Exception {
        HostAdActivity activity = openWithPermission();
        String key = activity.getIntent().getStringExtra("videoAdKey");
        touch(((MediaPlayer) content(activity)).getChildAt(2), 10, 20, 30, 40);
        awaitHit("/track/0?down_x=10&down_y=20&up_x=30&up_y=40");
        Intent service = startedService();
        assertEquals(HostDownloadService.class.getName(), service.getComponent().getClassName());
        assertEquals(key, service.getStringExtra("videoAdKey"));
        // onDownloadStarted, event 8, is the last event, and the ad stays open.
        assertEquals("8:[]", listener.events.get(listener.events.size() - 1));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void missingPermissionIsAskedOfTheHost() throws Exception {
        HostAdActivity activity = openAd().get();
        touch(((MediaPlayer) content(activity)).getChildAt(2), 1, 2, 3, 4);
        // The permission request is started from the ad activity itself. No service is started.
        await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent ask = shadowOf(activity).getNextStartedActivity();
        assertEquals(HostPermissionActivity.class.getName(), ask.getComponent().getClassName());
        assertArrayEquals(new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE},
                ask.getStringArrayExtra("permissions"));
        assertNull(startedService());
    }

    @Test
    public void mobileNetworkDownloadsOnConfirm() throws Exception {
        HostAdActivity activity = openWithPermission();
        ExampleHost.setNetwork(main, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_UMTS);
        // Firing onPrepared starts playback, so the prompt can be seen to pause the video and the
        // confirm to resume it.
        shadowOf(video(activity)).getOnPreparedListener().onPrepared(null);
        NetPromptView prompt = promptAfterDownloadTouch(activity);
        assertEquals("当前处于非wifi环境，确认下载？", ((TextView) prompt.getChildAt(0)).getText().toString());
        assertEquals(ShadowVideoView.PAUSE, shadowOf(video(activity)).getCurrentVideoState());
        assertNull(startedService());

        // Child 1 is the prompt's button. On a confirm prompt it removes the prompt, resumes the
        // video and starts the service.
        prompt.getChildAt(1).performClick();
        await(() -> shadowOf(main.getApplication()).peekNextStartedService() != null);
        assertNull(prompt.getParent());
        assertEquals(ShadowVideoView.START, shadowOf(video(activity)).getCurrentVideoState());
    }

    @Test
    public void poorNetworkPromptOnlyDismisses() throws Exception {
        HostAdActivity activity = openWithPermission();
        ExampleHost.setNetwork(main, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_EDGE);
        NetPromptView prompt = promptAfterDownloadTouch(activity);
        // On EDGE the prompt only says to try later. Its button removes the prompt, and no service
        // is started.
        assertEquals("当前网络环境不佳，请稍后再试", ((TextView) prompt.getChildAt(0)).getText().toString());
        prompt.getChildAt(1).performClick();
        ExampleHost.waitFor(() -> true);
        assertNull(prompt.getParent());
        assertNull(startedService());
    }

    @Test
    public void landingPageDownloadClosesTheAd() throws Exception {
        HostAdActivity activity = openWithPermission();
        // Completing the video replaces the player with the landing page.
        shadowOf(video(activity)).getOnCompletionListener().onCompletion(null);
        LandingPageView landing = (LandingPageView) content(activity);
        touch(landing.getWebView(), 5, 6, 7, 8);
        // The WebView's download callback gets empty arguments. The test passes as long as the
        // download still starts and the touch coordinates are reported.
        shadowOf(landing.getWebView()).getDownloadListener().onDownloadStart("", "", "", "", 0);
        awaitHit("/track/0?down_x=5&down_y=6&up_x=7&up_y=8");
        // On the landing page the download start, event 8, is followed by onCloseRequested(true),
        // and the ad finishes.
        assertTrue(listener.events.toString().endsWith("8:[], 7:[true]]"));
        assertTrue(activity.isFinishing());
        assertTrue(startedService() != null);
    }
}
