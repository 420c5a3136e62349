/*
 * Holds the shared setup that each test runs against the server. Before every test it clears
 * AdController, starts a fresh server for SLOT, builds a plain Activity on wifi, and installs a
 * new AdSdkBridge as ExampleHost.sdk. The SDK works off the test thread, so every helper polls
 * through ExampleHost.waitFor and fails the test if that returns false.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import adserver.StandInAdServer;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import com.veltatra.client.ads.internals.view.MediaPlayer;

import host.ExampleHost;
import host.HostAdActivity;
import host.HostListener;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import java.util.Collections;
import java.util.function.BooleanSupplier;

/** The example host against the stand-in server, as each test starts it. */
@RunWith(RobolectricTestRunner.class)
public abstract class HostTestBase {

    static final String SLOT = "slot001";

    StandInAdServer server;
    Activity main;
    HostListener listener;

    @Before
    public void startHost() throws Exception {
        // AdController is static. Releasing it first keeps ads from an earlier test out of this
        // test's counts.
        AdController.release(true, "");
        server = new StandInAdServer(SLOT);
        server.start();
        main = Robolectric.buildActivity(Activity.class).setup().get();
        // Wifi is the default, so preloads cache the video. Tests switch networks after this.
        ExampleHost.setNetwork(main, ConnectivityManager.TYPE_WIFI, 0);
        listener = new HostListener();
        ExampleHost.sdk = new AdSdkBridge();
    }

    @After
    public void stopHost() {
        // Closes the server after each test, so the next one starts its own.
        server.close();
    }

    void init(String slot) {
        ExampleHost.sdk.init(main, ExampleHost.params(main, slot, "1", listener));
    }

    void await(BooleanSupplier done) throws InterruptedException {
        assertTrue(ExampleHost.waitFor(done));
    }

    void awaitEvent(String event) throws InterruptedException {
        await(() -> listener.events.contains(event));
    }

    void awaitHit(String hit) throws InterruptedException {
        await(() -> server.trackingHits().contains(hit));
    }

    void awaitLog(String text) throws InterruptedException {
        // Matches any ADSDK log entry that contains the text as a substring.
        await(() -> ShadowLog.getLogsForTag("ADSDK").stream().anyMatch(l -> l.msg.contains(text)));
    }

    /** Preloads an ad, shows it and opens the ad activity the SDK started. */
    ActivityController<HostAdActivity> openAd() throws InterruptedException {
        init(SLOT);
        awaitEvent("2:[true]");
        ExampleHost.sdk.showAd(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        // showAd asks for the next ad at once.
        await(() -> Collections.frequency(listener.events, "2:[true]") == 2);
        return Robolectric.buildActivity(HostAdActivity.class, intent).setup();
    }

    /**
     * The first child of the content frame is the SDK's current view, the player or the landing
     * page.
     */
    static View content(Activity activity) {
        return ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    /**
     * The player's first child is its VideoView.
     */
    static VideoView video(Activity activity) {
        return (VideoView) ((MediaPlayer) content(activity)).getChildAt(0);
    }
}
