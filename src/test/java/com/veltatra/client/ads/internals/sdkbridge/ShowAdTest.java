/*
 * Tests the host's showAd and release. showAd starts HostAdActivity with the held ad's key under
 * "videoAdKey" and requests the next ad. With no ad held, it fetches one first. With no network,
 * it reports event 9 and starts nothing. release empties AdController.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import host.ExampleHost;
import host.HostAdActivity;

import org.junit.Test;

/** The host's showAd and release. */
public class ShowAdTest extends HostTestBase {

    @Test
    public void heldAdIsShownAndTheNextOneRequested() throws Exception {
        init(SLOT);
        awaitEvent("2:[true]");
        String key = AdController.getAd(0).getAdKey();
        ExampleHost.sdk.showAd(main);
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(HostAdActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(key, intent.getStringExtra("videoAdKey"));
        // A count of 2 means the shown ad is still held next to the newly fetched one.
        await(() -> AdController.getAdCount() == 2);

        ExampleHost.sdk.release();
        // release takes effect before it returns, so the count is 0 with no wait.
        assertEquals(0, AdController.getAdCount());
    }

    @Test
    public void withNoAdHeldOneIsRequestedAndShown() throws Exception {
        // Passing the application context leaves no ad held, so showAd has to fetch one before it
        // starts the activity.
        ExampleHost.sdk.init(main.getApplicationContext(), ExampleHost.params(main, SLOT, "1", listener));
        ExampleHost.sdk.showAd(main);
        await(() -> shadowOf(main).peekNextStartedActivity() != null);
        String key = shadowOf(main).getNextStartedActivity().getStringExtra("videoAdKey");
        assertEquals(AdController.getAd(0).getAdKey(), key);
        await(() -> AdController.getAdCount() == 2);
    }

    @Test
    public void withNoNetworkTheHostIsTold() throws Exception {
        init(SLOT);
        awaitEvent("2:[true]");
        ConnectivityManager cm = (ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes showAd give up at once. The last event is network error
        // event 9.
        shadowOf(cm).setActiveNetworkInfo(null);
        ExampleHost.sdk.showAd(main);
        assertNull(shadowOf(main).getNextStartedActivity());
        assertEquals("9:[网络错误[网络不可用]]", listener.events.get(listener.events.size() - 1));
    }
}
