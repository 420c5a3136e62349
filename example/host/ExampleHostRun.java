package host;

import static org.robolectric.Shadows.shadowOf;

import adserver.StandInAdServer;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.veltatra.client.ads.internals.sdkbridge.AdSdkBridge;
import com.veltatra.client.ads.internals.view.LandingPageView;
import com.veltatra.client.ads.internals.view.MediaPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * The example host, run under Robolectric against the stand-in ad server: init, wait for the ad,
 * showAd, play the video to its end, close the landing page, then print what happened.
 */
@RunWith(RobolectricTestRunner.class)
public class ExampleHostRun {

    @Test
    public void run() throws Exception {
        try (StandInAdServer server = new StandInAdServer("slot001")) {
            server.start();
            Activity main = Robolectric.buildActivity(Activity.class).setup().get();
            ExampleHost.setNetwork(main, ConnectivityManager.TYPE_WIFI, 0);
            HostListener listener = new HostListener();

            ExampleHost.sdk = new AdSdkBridge();
            ExampleHost.sdk.init(main, ExampleHost.params(main, "slot001", "1", listener));
            // Waits for listener code 2 with args [true], which is how HostListener records a code
            // and its args List.
            System.out.println("ad ready: " + ExampleHost.waitFor(() -> listener.events.contains("2:[true]")));

            ExampleHost.sdk.showAd(main);
            // Under Robolectric showAd only records the started Intent, so the activity is taken
            // from the shadow and built from that Intent by hand.
            Intent shown = shadowOf(main).getNextStartedActivity();
            ActivityController<HostAdActivity> ad = Robolectric.buildActivity(HostAdActivity.class, shown).setup();
            ViewGroup content = ad.get().findViewById(android.R.id.content);
            // The SDK's view is taken to be the first child of the content frame, with the
            // VideoView as its own first child.
            VideoView video = (VideoView) ((MediaPlayer) content.getChildAt(0)).getChildAt(0);
            // The shadow VideoView plays nothing, so prepared and then completion are fired
            // directly, with a null player.
            shadowOf(video).getOnPreparedListener().onPrepared(null);
            shadowOf(video).getOnCompletionListener().onCompletion(null);
            // The waitFor result is not checked; the run goes on after 10 seconds whether or not
            // the hit arrived.
            ExampleHost.waitFor(() -> server.trackingHits().toString().contains("/track/101002"));

            // After completion the same first child of the content frame holds the landing page.
            LandingPageView landing = (LandingPageView) content.getChildAt(0);
            System.out.println("landing page: " + shadowOf(landing.getWebView()).getLastLoadedUrl());
            landing.getChildAt(1).performClick();
            ExampleHost.waitFor(() -> server.trackingHits().toString().contains("/track/2?"));
            System.out.println("ad activity finished: " + ad.get().isFinishing());

            // Released before the try block closes the server.
            ExampleHost.sdk.release();
            System.out.println("listener events: " + listener.events);
            System.out.println("stand-in tracking hits: " + server.trackingHits());
        }
    }
}
