/*
 * Checks that VideoAdListenerAdapter records each VideoAdListener call in HostListener as
 * "code:[args]", numbering the calls 1 to 9. The event strings awaited in the other tests rely on
 * this numbering.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import static org.junit.Assert.assertEquals;

import host.HostListener;

import org.junit.Test;

import java.util.Arrays;

/** The listener's calls reach the host's map with codes 1 to 9 in interface order. */
public class ListenerProtocolTest {

    @Test
    public void eachCallIsPutUnderItsCode() {
        HostListener host = new HostListener();
        VideoAdListener listener = new VideoAdListenerAdapter(host);
        listener.onAdLoaded(true, 5);
        listener.onVideoCached(false);
        listener.onVideoStart();
        listener.onVideoComplete(true);
        listener.onVideoClose(7);
        listener.onVideoError("e");
        listener.onCloseRequested(true);
        listener.onDownloadStarted();
        listener.onNetworkError("u");
        // Arguments are written as a list, so a call with none gives "3:[]" and one with two gives
        // "1:[true, 5]".
        assertEquals(Arrays.asList("1:[true, 5]", "2:[false]", "3:[]", "4:[true]", "5:[7]", "6:[e]", "7:[true]",
                "8:[]", "9:[u]"), host.events);
    }
}
