/*
 * Tests the ad preload that init starts when given an Activity. Each test may first set up the
 * server, then calls init and waits for a listener event string. It then checks the ad held in
 * AdController, the files written under files/.adsdk, and the protobuf request the server
 * received. sentRequest and field decode the last body posted to /api/def, so assertions can reach
 * nested fields by a dotted path. The error tests change the server before init, so the very first
 * request fails in the chosen way.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import adserver.StandInAdServer;

import android.net.ConnectivityManager;
import android.telephony.TelephonyManager;

import com.google.protobuf.DynamicMessage;
import com.veltatra.client.ads.internals.c.AdInfo;
import com.veltatra.client.ads.internals.proto.MobileAdProto530;

import host.ExampleHost;

import org.junit.Test;

import java.io.File;
import java.util.Arrays;
import java.util.Map;

/** The ad preload that init starts with an Activity, and its error paths. */
public class AdLoadingTest extends HostTestBase {

    /**
     * Parses the last body the server received on /api/def as a MobadsRequest, using the
     * descriptor from MobileAdProto530. It only makes sense once the SDK has posted at least one
     * ad request.
     */
    private DynamicMessage sentRequest() throws Exception {
        return DynamicMessage.parseFrom(MobileAdProto530.getDescriptor().findMessageTypeByName("MobadsRequest"),
                server.lastBody("/api/def"));
    }

    /**
     * Walks a path such as "device.screen_size.width" one name at a time. Every segment except the
     * last must name a message field, or the cast to DynamicMessage fails. findFieldByName returns
     * null for a name that is not in the type, so a misspelt path fails inside getField.
     */
    private static Object field(DynamicMessage message, String path) {
        Object value = message;
        for (String name : path.split("\\.")) {
            DynamicMessage m = (DynamicMessage) value;
            value = m.getField(m.getDescriptorForType().findFieldByName(name));
        }
        return value;
    }

    @Test
    public void preloadHoldsTheAdAndCachesItsVideo() throws Exception {
        init(SLOT);
        // Event "2:[true]" is onVideoCached(true), which is the last step of a preload on wifi.
        // Once it arrives, both the ad and its video are in place.
        awaitEvent("2:[true]");
        // The load event, with success and code 0, must come strictly before the cache event, with
        // nothing else reported in between.
        assertEquals(Arrays.asList("1:[true, 0]", "2:[true]"), listener.events);
        assertEquals(1, AdController.getAdCount());
        AdInfo ad = AdController.getAd(0);
        assertTrue(ad.isCached());
        assertEquals(3, ad.getAdType());
        assertTrue(ad.getLandingUrl().endsWith("/files/app.apk"));
        assertEquals(Arrays.asList("http://adapi.adcloud.example/track/101000"), ad.getTrackingUrls(101000));
        File video = new File(ad.getLocalPath());
        assertEquals(new File(main.getFilesDir(), ".adsdk/ad.mp4"), video);
        assertEquals(4096, video.length());

        assertEquals("https", server.lastScheme("/api/def"));
        DynamicMessage request = sentRequest();
        // request_id is only checked for length, 32 characters, because its content differs on
        // every run.
        assertEquals(32, ((String) field(request, "request_id")).length());
        assertEquals(Arrays.asList(5, 3, 0), Arrays.asList(field(request, "api_version.major"),
                field(request, "api_version.minor"), field(request, "api_version.micro")));
        assertEquals("app001", field(request, "app.app_id"));
        assertEquals(main.getPackageName(), field(request, "app.app_package"));
        assertEquals(SLOT, field(request, "adslot.adslot_id"));
        // The width must equal the host Activity's own display metrics. This ties the request to
        // the Context that was passed to init.
        assertEquals(main.getResources().getDisplayMetrics().widthPixels, field(request, "device.screen_size.width"));
        assertEquals("PHONE", field(request, "device.device_type").toString());
        assertEquals("ANDROID", field(request, "device.os_type").toString());
        // ipv4 comes from the /ip/ lookup made before the ad request.
        // failedIpLookupStillRequestsTheAd shows that it falls back to an empty string.
        assertEquals("127.0.0.1", field(request, "network.ipv4"));
        assertEquals("WIFI", field(request, "network.connection_type").toString());
    }

    @Test
    public void debugUsesTheDebugServer() throws Exception {
        Map<String, Object> params = ExampleHost.params(main, SLOT, "1", listener);
        params.put("debug", true);
        ExampleHost.sdk.init(main, params);
        awaitEvent("2:[true]");
        // The debug flag switches which server answers the ad request. This is visible here as the
        // host in the ad's tracking URL.
        assertEquals("http://203.0.113.10/track/101000", AdController.getAd(0).getTrackingUrls(101000).get(0));
    }

    @Test
    public void failedIpLookupStillRequestsTheAd() throws Exception {
        // With the IP lookup dropped, the ad request is still sent and the preload still
        // completes.
        server.dropPath("/ip/");
        init(SLOT);
        awaitEvent("2:[true]");
        assertEquals("", field(sentRequest(), "network.ipv4"));
    }

    @Test
    public void failedAdRequestIsReported() throws Exception {
        server.dropPath("/api/def");
        init(SLOT);
        awaitEvent("1:[false, -1]");
        // A dropped ad request first reports network error event 9, then load failure with code
        // -1. No cache event follows.
        assertEquals(Arrays.asList("9:[网络错误[请求广告错误]]", "1:[false, -1]"), listener.events);
    }

    @Test
    public void non200AnswerIsReported() throws Exception {
        // A 500 answer ends the same way as a dropped connection, with code -1 and no ad held.
        server.failPath("/api/def", 500);
        init(SLOT);
        awaitEvent("1:[false, -1]");
        assertEquals(0, AdController.getAdCount());
    }

    @Test
    public void errorCodeIsReported() throws Exception {
        init("other-slot");
        // For a slot the server does not serve, the server's own error code is passed through as
        // the second argument of the load event.
        awaitEvent("1:[false, " + StandInAdServer.ERROR_SLOT_NOT_SERVED + "]");
        assertEquals(0, AdController.getAdCount());
    }

    @Test
    public void answerWithNoAdsHoldsNothing() throws Exception {
        server.setNoAds(true);
        init(SLOT);
        // An empty ad list raises no listener event at all, so the test has to wait on the log
        // line instead.
        awaitLog("ad list size is 0");
        assertEquals(0, AdController.getAdCount());
        assertTrue(listener.events.isEmpty());
    }

    @Test
    public void cacheSwitchOffSkipsTheVideo() throws Exception {
        // With the cache switch at 0, the ad still loads, but onVideoCached(false) is reported and
        // the video file is never requested.
        server.setCacheSwitch(0);
        init(SLOT);
        awaitEvent("2:[false]");
        assertFalse(AdController.getAd(0).isCached());
        assertEquals(0, server.requestCount("/files/ad.mp4"));
    }

    @Test
    public void mobileDataDoesNotPrecache() throws Exception {
        ExampleHost.setNetwork(main, ConnectivityManager.TYPE_MOBILE, TelephonyManager.NETWORK_TYPE_LTE);
        init(SLOT);
        // Only the load event is awaited, because on mobile data no cache event follows.
        awaitEvent("1:[true, 0]");
        // Caching would have marked the ad as being cached (status 2) in the same step.
        assertEquals(0, AdController.getAd(0).getStatus());
        // An LTE mobile network is reported as CELL_4G in the request.
        assertEquals("CELL_4G", field(sentRequest(), "network.connection_type").toString());
    }

    @Test
    public void failedVideoDownloadIsReported() throws Exception {
        server.failPath("/files/ad.mp4", 404);
        init(SLOT);
        awaitEvent("2:[false]");
        // A 404 on the video puts network error event 9 between the load and cache events. No
        // video file is left at the ad's local path.
        assertEquals(Arrays.asList("1:[true, 0]", "9:[网络错误[缓存广告错误]]", "2:[false]"), listener.events);
        assertFalse(new File(AdController.getAd(0).getLocalPath()).exists());
    }
}
