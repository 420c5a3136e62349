/*
 * Drives the host's ad activity through the SDK with Robolectric shadows. The VideoView's
 * prepared, completion and error listeners are fired by hand, and buttons are clicked by child
 * index. Results are read from the host listener's event strings, the tracking hits the test
 * server sees and the activity's finishing state. In both views child 1 is the close button, and
 * in the landing page child 2 is the replay button, matching the order in which the views add
 * them.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.veltatra.client.ads.internals.view.LandingPageView;

import host.ExampleHost;
import host.HostAdActivity;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowVideoView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/** The host's ad activity driven through createActivityCallbacks. */
public class AdActivityTest extends HostTestBase {

    /**
     * One full play: prepare starts the video, and completion moves on to the landing page.
     */
    private static void play(VideoView video) {
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        shadowOf(video).getOnCompletionListener().onCompletion(null);
    }

    /**
     * The replay button swaps the landing page out asynchronously, so the test waits until another
     * view becomes the content.
     */
    private void replay(HostAdActivity activity, LandingPageView landing) throws InterruptedException {
        landing.getChildAt(2).performClick();
        await(() -> !(content(activity) instanceof LandingPageView));
    }

    /**
     * Only the events recorded since the given index, so events from earlier setup are left out.
     */
    private List<String> events(int from) {
        return listener.events.subList(from, listener.events.size());
    }

    @Test
    public void videoThenLandingPageWithReplayThenClose() throws Exception {
        ActivityController<HostAdActivity> controller = openAd();
        HostAdActivity activity = controller.get();
        String key = activity.getIntent().getStringExtra("videoAdKey");
        int before = listener.events.size();

        play(video(activity));
        LandingPageView landing = (LandingPageView) content(activity);
        assertEquals(AdController.getAdInfo(key).getLandingUrl(), shadowOf(landing.getWebView()).getLastLoadedUrl());
        // AdController.reportEvent appended ?time=0 to the tracking URL, which is why the query is
        // exact.
        awaitHit("/track/101002?time=0");

        replay(activity, landing);
        play(video(activity));
        assertTrue(content(activity) instanceof LandingPageView);
        // Closing a replay returns to the landing page.
        replay(activity, landing);
        ((ViewGroup) content(activity)).getChildAt(1).performClick();
        assertTrue(content(activity) instanceof LandingPageView);

        landing.getChildAt(1).performClick();
        awaitHit("/track/2?time=0");
        // The exact sequence of host events from the three plays and the final close; any extra or
        // reordered event fails the test.
        assertEquals(Arrays.asList("3:[]", "4:[false]", "3:[]", "4:[true]", "5:[0]", "7:[false]"), events(before));
        List<String> hits = new ArrayList<>(server.trackingHits());
        // Sorted because the tracking requests complete in no fixed order.
        Collections.sort(hits);
        assertEquals(Arrays.asList("/track/101000?time=0", "/track/101002?time=0", "/track/2?time=0"), hits);
        assertTrue(activity.isFinishing());
        // Closing removed the ad from the display queue, so the next queued ad has a different
        // key.
        assertFalse(AdController.getAd(0).getAdKey().equals(key));
    }

    @Test
    public void closingTheFirstPlayFinishes() throws Exception {
        ActivityController<HostAdActivity> controller = openAd();
        HostAdActivity activity = controller.get();
        // Prepared but not completed, so the close happens during the first play.
        shadowOf(video(activity)).getOnPreparedListener().onPrepared(null);
        ((ViewGroup) content(activity)).getChildAt(1).performClick();
        awaitHit("/track/101009?time=0");
        assertTrue(listener.events.contains("5:[0]"));
        assertTrue(activity.isFinishing());

        // The SDK's requests still work after the activity's onDestroy.
        controller.destroy();
        ExampleHost.sdk.showAd(main);
        // Waits for the ad queue to reach two entries after showAd.
        await(() -> AdController.getAdCount() == 2);
    }

    @Test
    public void playbackErrorFinishes() throws Exception {
        HostAdActivity activity = openAd().get();
        // The expected error payload is the video's local path, the source the player was given.
        String url = AdController.getAdInfo(activity.getIntent().getStringExtra("videoAdKey")).getLocalPath();
        shadowOf(video(activity)).getOnErrorListener().onError(null, 1, 0);
        // The error event must be the last one recorded.
        assertEquals("6:[" + url + "]", listener.events.get(listener.events.size() - 1));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void keysAndLifecycleReachTheHostAndTheViews() throws Exception {
        ActivityController<HostAdActivity> controller = openAd();
        HostAdActivity activity = controller.get();
        VideoView video = video(activity);
        // The host activity's own calls recorded so far, checked again after pause, resume and
        // completion.
        assertEquals(Arrays.asList(1, 3, 6), activity.ownCalls);

        // Back is consumed, while other keys are passed on.
        assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertFalse(activity.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
        shadowOf(video).getOnPreparedListener().onPrepared(null);
        controller.pause();
        // Pausing the activity pauses the video, and resuming starts it again from the saved
        // position.
        assertEquals(ShadowVideoView.PAUSE, shadowOf(video).getCurrentVideoState());
        controller.resume();
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        controller.pause();
        LandingPageView landing = (LandingPageView) content(activity);
        // After completion the landing page receives the activity pause, so its WebView pauses
        // too.
        assertTrue(shadowOf(landing.getWebView()).wasOnPauseCalled());
        assertEquals(Arrays.asList(1, 3, 6, 8, 5, 6, 5), activity.ownCalls);
    }
}
