package com.veltatra.client.ads.internals.sdkbridge;

/**
 * A protocol for listening for changes in video ad state.
 */
public interface VideoAdListener {

    void onVideoProgress(final boolean ad, final long time);

    void onFullscreenChanged(final boolean isFullscreen);

    /**
     * Notification that video playback has started
     */
    void onVideoStart();

    /**
     * Notification that video playback has finished
     * successfully.
     *
     * @param ad true if the finished playback was a replay
     */
    void onVideoComplete(final boolean ad);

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
     * @param out true if the ad closes after a download was started
     */
    void onCloseRequested(boolean out);

    /**
     * Notification that video download has started.
     */
    void onDownloadStarted();

    void onDownloadUrl(String url);
}
