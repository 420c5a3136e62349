/*
 * A VideoView fills the layout, with a close button at the top right and a download button at the
 * bottom right; these are children 0, 1 and 2, in that order. setVideoSource starts loading. Once
 * the video is prepared it starts playing, the started flag is set and the listener gets onStart.
 * Completion, errors, close clicks and the download button's touch coordinates reach the listener
 * the same way. The listener must be set before any of these events, because every callback calls
 * it. onPause saves the position, and onResume restores it only once playback has begun.
 */
package com.veltatra.client.ads.internals.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import com.veltatra.client.b.Logger;

/**
 * Full-screen video player: a VideoView with a close button at the top right and a download
 * button at the bottom right. Events go to the {@link VideoPlayerListener}.
 */
public class MediaPlayer extends RelativeLayout {

    private final VideoView videoView;
    private final Button closeButton;
    private final Button downloadButton;

    private VideoPlayerListener listener;

    /**
     * Kept only so it can be handed back in onError.
     */
    private String videoSrc;

    /* set once playback has started */
    private boolean started = false;

    /* position remembered by onPause */
    private int position = 0;

    /**
     * Raw screen coordinates of the last ACTION_DOWN on the download button, sent together with
     * the ACTION_UP coordinates to onDownloadClick.
     */
    private int downX = 0;
    private int downY = 0;

    public MediaPlayer(Context context) {
        super(context);

        videoView = new VideoView(context);
        RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        addView(videoView, videoParams);

        closeButton = addButton(this, "关闭", RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.ALIGN_PARENT_RIGHT);
        downloadButton = addButton(this, "下载", RelativeLayout.ALIGN_PARENT_BOTTOM,
                RelativeLayout.ALIGN_PARENT_RIGHT);

        videoView.setOnPreparedListener(new android.media.MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(android.media.MediaPlayer mp) {
                videoView.start();
                started = true;
                listener.onStart(videoView.getCurrentPosition());
            }
        });

        videoView.setOnCompletionListener(new android.media.MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(android.media.MediaPlayer mp) {
                listener.onCompletion(videoView.getDuration());
            }
        });

        videoView.setOnErrorListener(new android.media.MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(android.media.MediaPlayer mp, int what, int extra) {
                Logger.debug("video error " + what + " " + extra);
                listener.onError(videoSrc);
                // Returning true marks the error as handled, so VideoView neither shows its own
                // error dialog nor calls the completion listener.
                return true;
            }
        });

        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the playback position in ms at the moment of closing.
                listener.onClose(videoView.getCurrentPosition());
            }
        });

        downloadButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        // getRawX and getRawY give screen coordinates, not view coordinates, so
                        // the down and up points are on the same scale wherever the button sits.
                        downX = (int) event.getRawX();
                        downY = (int) event.getRawY();
                        break;
                    case MotionEvent.ACTION_UP:
                        // Fires only on ACTION_UP; a gesture that ends in ACTION_CANCEL reports
                        // nothing.
                        listener.onDownloadClick(downX, downY,
                                (int) event.getRawX(), (int) event.getRawY());
                        break;
                    default:
                        break;
                }
                // The button keeps handling the touch itself.
                return false;
            }
        });
    }

    /**
     * Adds a button with a word to parent, placed in a corner by the two RelativeLayout rules.
     */
    static Button addButton(RelativeLayout parent, String text, int verticalRule, int horizontalRule) {
        Button button = new Button(parent.getContext());
        button.setText(text);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The two rules pick the corner, for example ALIGN_PARENT_BOTTOM plus ALIGN_PARENT_RIGHT
        // for the download button; the size wraps the content until LandingPageView.setSize
        // overrides it.
        params.addRule(verticalRule);
        params.addRule(horizontalRule);
        parent.addView(button, params);
        return button;
    }

    public void setVideoPlayerListener(VideoPlayerListener l) {
        listener = l;
    }

    /**
     * Sets the source and starts playback. onStart is reported once the video is prepared.
     */
    public void setVideoSource(String src, String videoStat, boolean replayed) {
        this.videoSrc = src;
        Logger.debug("play " + src + " " + videoStat + " replayed " + replayed);

        videoView.setVideoPath(src);
        videoView.requestFocus();
        // A start before preparation only records that playback is wanted; the prepared listener
        // starts it again and sets started.
        videoView.start();
    }

    public void onPause() {
        // Saved even before started is set, in which case onResume ignores it.
        position = videoView.getCurrentPosition();
        videoView.pause();
    }

    public void onResume() {
        // Skipped until the first prepare, because started is only set there.
        if (started) {
            videoView.seekTo(position);
            videoView.start();
        }
    }
}
