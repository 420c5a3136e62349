/*
 * A mutable holder for one ad, filled by ProtoParser.getVideoBean. Its tracking URLs are grouped
 * by the tracking event's enum number, and repeated adds under one number append to that group
 * instead of replacing it.
 */
package com.veltatra.client.ads.internals.c;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * One ad held by the SDK: its state, its video and landing URLs, and its tracking URLs by event
 * code.
 */
public class AdInfo {

    private String adKey;
    private int playState;
    /**
     * ProtoParser sets status 1 when the response cannot be parsed, or when it has neither an ad
     * nor an error code; otherwise it stays at its default of 0.
     */
    private int status;
    private String videoUrl;
    private String localPath;
    private boolean cached;
    private String landingUrl;
    /**
     * Set to 3 when the creative type is VIDEO; otherwise it keeps its old value.
     */
    private int adType;
    /**
     * Keyed by event number; each list keeps its URLs in the order they were added.
     */
    private final Map<Integer, List<String>> trackingUrls = new HashMap<>();

    public String getAdKey() {
        return adKey;
    }

    public void setAdKey(String adKey) {
        this.adKey = adKey;
    }

    public int getPlayState() {
        return playState;
    }

    public void setPlayState(int playState) {
        this.playState = playState;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public String getLocalPath() {
        return localPath;
    }

    public void setLocalPath(String localPath) {
        this.localPath = localPath;
    }

    public boolean isCached() {
        return cached;
    }

    public void setCached(boolean cached) {
        this.cached = cached;
    }

    public String getLandingUrl() {
        return landingUrl;
    }

    public void setLandingUrl(String landingUrl) {
        this.landingUrl = landingUrl;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public List<String> getTrackingUrls(int event) {
        List<String> urls = trackingUrls.get(event);
        // An unknown event gives a fresh empty list, so adding to it stores nothing. A known event
        // gives the stored list itself.
        return urls == null ? new ArrayList<String>() : urls;
    }

    public void addTrackingUrls(int event, List<String> urls) {
        List<String> list = trackingUrls.get(event);
        if (list == null) {
            list = new ArrayList<>();
            trackingUrls.put(event, list);
        }
        // Duplicates are kept: adding the same URLs twice for event 2 lists each one twice. A null
        // urls throws.
        list.addAll(urls);
    }
}
