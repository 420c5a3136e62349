package com.veltatra.client.ads.internals.sdkbridge;

/**
 * A protocol for listening for changes in video ad state.
 */
public interface VideoAdListener {

    void onAdLoaded(final boolean loaded, final long errorCode);

    void onVideoCached(final boolean cached);

    /**
     * Notification that video playback has started
     */
    void onVideoStart();

    /**
     * Notification that video playback has finished
     * successfully.
     *
     * @param replayed true if the finished playback was a replay
     */
    void onVideoComplete(final boolean replayed);

    /**
     * Notification that video playback has stopped due
     * to user action.
     *
     * @param playbackPosition the video position at the time
     * playback was terminated.
     */
    void onVideoClose(int playbackPosition);

    /**
     * Notification that video playback encountered an error.
     *
     * @param reason a message describing the reason that
     * playback stopped
     */
    void onVideoError(String reason);

    /**
     * Notification that the ad is being closed.
     *
     * @param afterDownload true if the ad closes after a download was started
     */
    void onCloseRequested(boolean afterDownload);

    /**
     * Notification that video download has started.
     */
    void onDownloadStarted();

    void onNetworkError(String message);
}
