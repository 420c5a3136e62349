/*
 * Implemented by the owner of a MediaPlayer, which calls these methods from its VideoView and
 * button listeners.
 */
package com.veltatra.client.ads.internals.view;

/**
 * Receives playback and button events from {@link MediaPlayer}. Times are in milliseconds.
 */
public interface VideoPlayerListener {

    void onStart(int time);

    void onCompletion(int time);

    void onClose(int time);

    void onError(String src);

    /**
     * Raw screen coordinates of the press and of the release.
     */
    void onDownloadClick(int downX, int downY, int upX, int upY);
}
