/*
 * Turns each VideoAdListener call into a numbered event sent through an EventDispatcher built from
 * the given map, passing the call's arguments along. Codes follow the interface's order, from 1
 * for onAdLoaded to 9 for onNetworkError. Subclasses can reach the same dispatcher through the
 * protected field.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import com.veltatra.client.ads.internals.d.EventDispatcher;

import java.util.Map;

public class VideoAdListenerAdapter implements VideoAdListener {

    /**
     * Created once per adapter from the constructor's map; every callback sends through it.
     */
    protected final EventDispatcher dispatcher;

    /**
     * Base constructor.
     *
     * @param listenerForwarderMap used to forward calls to a listener
     */
    public VideoAdListenerAdapter(final Map listenerForwarderMap) {
        dispatcher = new EventDispatcher(listenerForwarderMap);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onAdLoaded(boolean loaded, long errorCode) {
        dispatcher.send(1, loaded, errorCode);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onVideoCached(boolean cached) {
        dispatcher.send(2, cached);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onVideoStart() {
        // Codes 3 and 8 carry no arguments, only the code.
        dispatcher.send(3);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onVideoComplete(boolean replayed) {
        dispatcher.send(4, replayed);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onVideoClose(int playbackPosition) {
        dispatcher.send(5, playbackPosition);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onVideoError(String reason) {
        dispatcher.send(6, reason);
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void onCloseRequested(boolean afterDownload) {
        dispatcher.send(7, afterDownload);
    }

    @Override
    public void onDownloadStarted() {
        dispatcher.send(8);
    }

    @Override
    public void onNetworkError(String message) {
         dispatcher.send(9, message);
    }
}
