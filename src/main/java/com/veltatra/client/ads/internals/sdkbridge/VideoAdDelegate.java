/*
 * Runs a full-screen video ad inside a host activity and then shows a landing page. setup
 * configures the window, builds the video player and the landing view, and starts playback. Player
 * callbacks for start, completion, close, error and download click decide whether to report
 * events, move to the landing page or finish the activity. Clicks on the views become messages for
 * AdMessageHandler on the main looper, which calls back into the package-private methods here.
 * Lifecycle calls are forwarded to a second AdActivityCallbacks passed to setup.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.AudioManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import com.veltatra.client.a.AdSdk;
import com.veltatra.client.ads.internals.c.AdInfo;
import com.veltatra.client.ads.internals.d.PermissionHelper;
import com.veltatra.client.ads.internals.d.DownloadChecker;
import com.veltatra.client.ads.internals.d.VideoCacheUtils;
import com.veltatra.client.ads.internals.view.LandingPageView;
import com.veltatra.client.ads.internals.view.MediaPlayer;
import com.veltatra.client.ads.internals.view.NetPromptView;
import com.veltatra.client.ads.internals.view.VideoPlayerListener;
import com.veltatra.client.b.DisplayUtils;
import com.veltatra.client.b.Logger;
import com.veltatra.client.b.NetworkUtils;
import com.veltatra.client.b.ToastUtils;

import java.io.File;

public class VideoAdDelegate implements AdActivityCallbacks , VideoPlayerListener {

    /**
     * Read from the ad info in setup and handed to the landing view when it is built.
     */
    private String landingUrl;

    /* landing view size */
    private int landingSize;

    /* net prompt view size */
    private int netPromptWidth;
    private int netPromptHeight;

    private Activity activity;
    /**
     * The callbacks object from setup that every lifecycle method forwards to; it is null until
     * setup runs.
     */
    private AdActivityCallbacks delegate;
    private Bundle savedState;

    /**
     * May be null, so every call on it is guarded.
     */
    VideoAdListener listener;

    /**
     * Null once the video completes and the landing page takes over; createVideoPlayer sets it
     * again on a replay.
     */
    MediaPlayer videoPlayer;
    LandingPageView landingView;

    /**
     * Comes from the launching intent's "videoAdKey" extra and is used for every AdController
     * lookup and report.
     */
    String adKey;

    /**
     * Set when the user replays from the landing page. From then on, completion, close and error
     * return to the landing page instead of finishing, and their report events are skipped.
     */
    boolean replayed = false;

    /**
     * Set by a download click in the video player and cleared by the handler after message 12.
     * While it is true, the ad stays open after the download starts.
     */
    boolean downloadClicked = false;

    /**
     * Chooses the parent for network prompts: the player while true, the landing view once false.
     */
    boolean videoVisible = true;

    /**
     * Set only when AdController.startDownload is called. After that, a new request only shows a
     * toast unless DownloadChecker.canPause() returns true.
     */
    private boolean downloadInProgress  = false;
    /**
     * Keeps the start event from being reported more than once.
     */
    private boolean startReported = false;

    /**
     * Stays 0 if the package lookup fails, which sends startDownload down the path with no runtime
     * permission check.
     */
    private int targetSdkVersion = 0;

    /* touch down x */
    int touchDownX = 0;

    /* touch down y */
    int touchDownY = 0;

    /**
     * The release coordinates are written by TouchTracker and read by DownloadClickListener.
     */
    int touchUpX = 0;

    int touchUpY = 0;

    /**
     * Bound to the main looper, so posted steps run on the UI thread whichever thread posts them.
     */
    Handler mHandler = new AdMessageHandler(this, Looper.getMainLooper());

    /**
     * @param activity The activity backing the ad
     * @param listener The ad event listener
     */
    public VideoAdDelegate(Activity activity, VideoAdListener listener) {
        this.activity = activity;
        this.listener = listener;

    }

    /**
     * Sets up the activity window and views and starts playback.
     */
    @Override
    public void setup(Bundle b, AdActivityCallbacks d) {
        savedState = b;

        // The inner callbacks are set up with a null callbacks argument before being stored, so
        // every later forward reaches an object that has been set up.
        d.setup(b, null);
        delegate = d;

        // Window features must be requested before any content view is set, so this runs before
        // setupViews calls setContentView.
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                                      WindowManager.LayoutParams.FLAG_FULLSCREEN);
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Volume keys adjust STREAM_MUSIC while this activity is in front.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);

        // Pixel sizes are computed once from dp here and reused for the landing view and for every
        // prompt built later.
        landingSize = DisplayUtils.dpToPx(this.activity, 33.0f);

        netPromptWidth = DisplayUtils.dpToPx(this.activity, 320.0f);
        netPromptHeight = DisplayUtils.dpToPx(this.activity, 165.0f);

        adKey = activity.getIntent().getStringExtra("videoAdKey");
        // landing page url
        AdInfo info = AdController.getAdInfo(adKey);

        landingUrl = info.getLandingUrl();


        PackageManager manager = activity.getApplicationContext().getPackageManager();
        String pkgName = activity.getPackageName();
        // The target SDK decides later whether storage permission must be checked at run time; a
        // lookup failure is only logged.
        try {
            ApplicationInfo appInfo = manager.getApplicationInfo(pkgName, 0);
            if (appInfo != null) {
                targetSdkVersion = appInfo.targetSdkVersion;
            }
        } catch (Exception e) {

            Logger.error(e.getMessage());
        }

        // The views must exist before startVideo, which hands the video source to videoPlayer.
        setupViews();
        startVideo();

    }

    @Override
    public void onDestroy() {
        // Forwards first, then tears down the SDK.
        delegate.onDestroy();
        AdSdk.destroy();
    }

    @Override
    public void onStart() {
        delegate.onStart();
    }

    @Override
    public void onStop() {
        delegate.onStop();
    }

    @Override
    public void onPause() {
        // Both views are null-checked because the player is dropped after completion.
        delegate.onPause();

        //landing page pause
        if (landingView != null) {
            landingView.onPause();
        }

        //video player pause
        if (videoPlayer != null) {
            videoPlayer.onPause();
        }
    }

    @Override
    public void onResume() {
        delegate.onResume();

        //landing page resume
        if (landingView != null) {
            landingView.onResume();
        }

        //video player resume
        if (videoPlayer != null) {
            videoPlayer.onResume();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed by returning true, so it cannot leave the ad; every other key goes to
        // the inner callbacks.
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                return true;
            default:
                return delegate.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onBackPressed() {
        delegate.onBackPressed();
    }



    private void setupViews() {
        // The player is built first and set as the content view. The landing view is only built
        // here and is not shown until switchToLandingPage.
        createVideoPlayer();
        createLandingView();
    }

    /**
     * Only ad type 3 plays here. A cached file that exists on disk plays locally. Otherwise the
     * URL streams and the video is cached again. For example, if isCached is true but the
     * file is gone, it streams as "videoInStream" and recaches.
     */
    final void startVideo() {
        AdInfo adInfo = AdController.getAdInfo(adKey);
        // Any other ad type leaves the player without a source.
        if (adInfo.getAdType() == 3) {
            String videoStat = "videoInStream";
            String play = adInfo.getVideoUrl();
            if (adInfo.isCached()) {
                File video = new File(adInfo.getLocalPath());
                if (video.exists()) {
                    play = adInfo.getLocalPath();
                    videoStat = "videoInCache";
                } else {
                    // cacheVideo is given the same local path that playback checks, so a later
                    // showing can play from the file.
                    VideoCacheUtils.cacheVideo(activity.getApplicationContext(), adInfo.getLocalPath());
                }
            } else {
                VideoCacheUtils.cacheVideo(activity.getApplicationContext(), adInfo.getLocalPath());
            }
            Logger.debug("current play : " + play);
            videoPlayer.setVideoSource(play, videoStat, replayed);
        }
    }

    /**
     * Each call builds a new player and replaces the activity content, so a replay does not reuse
     * the player dropped at completion.
     */
    final void createVideoPlayer() {
        videoPlayer = new MediaPlayer(activity);
        videoPlayer.setVideoPlayerListener(this);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        videoPlayer.setLayoutParams(lp);
        activity.setContentView(videoPlayer);
        videoVisible = true;
    }

    private void createLandingView() {
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT,
                RelativeLayout.LayoutParams.FILL_PARENT);
        // The landing view's listeners post handler messages: close posts 10, a download posts 11
        // through DownloadClickListener, and look-back posts 13.
        landingView = new LandingPageView(this.activity);
        landingView.setSize(landingSize);
        landingView.setLandingViewUrl(landingUrl);
        landingView.setLayoutParams(lp);
        landingView.setCloseViewClickListener(new CloseClickListener(this));
        landingView.setLandingViewDownloadListener(new DownloadClickListener(this));
        landingView.setLookBackViewClickListener(new LookBackClickListener(this));

        WebView webView = landingView.getWebView();
        // The touch tracker is attached only when the landing view has a web view; otherwise the
        // touch coordinates in download reports stay 0.
        if (webView != null) {
            webView.setOnTouchListener(new TouchTracker(this));
        }
    }

    /**
     * Runs for message 11. A poor network shows a type-1 prompt that only dismisses. Any network
     * type other than 4 shows a type-2 prompt whose confirm posts message 12, and type 4 posts
     * message 12 at once.
     */
    final void checkNetworkAndDownload() {
        boolean isNetworkGood = NetworkUtils.isNetworkGood(activity);
        if (!isNetworkGood) {
            showNetPrompt(1, "当前网络环境不佳，请稍后再试");
        } else {
            int type = NetworkUtils.getNetworkType(activity);
            if (type != 4) {
                showNetPrompt(2, "当前处于非wifi环境，确认下载？");
            } else {
                mHandler.sendEmptyMessage(12);
            }
        }
    }

    /**
     * The prompt is a fixed-size box centered in its parent. Showing it over the video pauses
     * playback, and ConfirmClickListener resumes playback when the prompt is dismissed.
     */
    private void showNetPrompt(int type, String prompt) {
        NetPromptView netPromptView = new NetPromptView(activity);
        netPromptView.setText(prompt, "确定");
        netPromptView.setSize(netPromptWidth, netPromptHeight);
        netPromptView.setConfirmViewClickListener(new ConfirmClickListener(this, netPromptView, type));

        RelativeLayout.LayoutParams viewLayoutParams = new RelativeLayout.LayoutParams(netPromptWidth, netPromptHeight);
        viewLayoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        netPromptView.setLayoutParams(viewLayoutParams);

        // video visible or not
        if (videoVisible) {
            videoPlayer.addView(netPromptView);

            if (videoPlayer != null) {
                videoPlayer.onPause();
            }
        } else {
            landingView.addView(netPromptView);
        }
    }


    @Override
    public void onStart(int time) {
        // The listener hears every start at time 0, replays included; only the first start that is
        // not a replay is reported.
        if (listener != null && time == 0) {
            listener.onVideoStart();
        }

        if (!replayed && time == 0 && !startReported) {
            startReported = true;
            AdController.reportEvent(adKey, 101000, time);
        }
    }

    @Override
    public void onCompletion(int time) {
        // The landing page is shown before the listener is told, so listener code runs with the
        // player already gone.
        switchToLandingPage();
        if (listener != null) {
            if (replayed) {
                listener.onVideoComplete(true);
            } else {
                listener.onVideoComplete(false);
            }
        }

        if (!replayed) {
            AdController.reportEvent(adKey, 101002, time);
        }
    }

    private void switchToLandingPage() {
        // Dropping videoPlayer makes the lifecycle methods skip it and sends later prompts to the
        // landing view. Message 9 then posts the landing-page report from the handler.
        this.activity.setContentView(landingView);
        videoVisible = false;
        videoPlayer = null;
        landingView.hide();
        landingView.show();
        mHandler.sendEmptyMessage(9);
    }

    @Override
    public void onClose(int stopTime) {
        if (listener != null) {
            listener.onVideoClose(stopTime);
        }

        // During a replay, closing the video returns to the landing page. Otherwise the stop
        // position is reported, the ad state is cleared and the activity finishes.
        if (replayed) {
            switchToLandingPage();
        } else {
            AdController.reportEvent(adKey, 101009, stopTime);
            AdController.updateAdState(false, adKey);
            finishWithFade();
        }
    }

    final void finishWithFade() {
        // overridePendingTransition must follow finish directly for the fade to apply to this
        // exit.
        activity.finish();
        activity.overridePendingTransition(
                android.R.anim.fade_in,
                android.R.anim.fade_out);
    }

    @Override
    public void onError(String src) {
        if (listener != null) {
            listener.onVideoError(src);
        }

        // Follows the same split as onClose, but nothing is reported to AdController.
        if (replayed) {
            switchToLandingPage();
        } else {
            AdController.updateAdState(false, adKey);
            finishWithFade();
        }
    }

    @Override
    public void onDownloadClick(int downX, int downY, int upX, int upY) {
        // Called by the player. Marks the click as coming from the video, so the handler keeps the
        // ad open after starting the download, then posts message 11 with the player's touch
        // coordinates.
        downloadClicked =  true;
        Message msg = Message.obtain();
        msg.what = 11;
        Bundle data = new Bundle();
        data.putInt("down_x", downX);
        data.putInt("down_y", downY);
        data.putInt("up_x",   upX);
        data.putInt("up_y",   upY);
        msg.setData(data);

        mHandler.sendMessage(msg);
    }

    final void startDownload() {
        // Runs for message 12. For example, with targetSdkVersion 22 the download starts directly.
        // At 23 or above without WRITE_EXTERNAL_STORAGE, permission is requested and nothing
        // starts; downloadInProgress stays false, so a later tap checks again.
        if (downloadInProgress && !DownloadChecker.canPause()) {
            ToastUtils.show(activity.getApplicationContext(), "正在下载");
        } else {
            // Below API 23, Android grants manifest permissions at install time, so no runtime
            // check is made.
            if (targetSdkVersion < 23) {
                downloadInProgress = true;
                AdController.startDownload(activity.getApplicationContext(), adKey);
            } else {
                if (PermissionHelper.getInstance().checkPermissions(activity, new String[] {
                            Manifest.permission.WRITE_EXTERNAL_STORAGE})) {
                    downloadInProgress = true;
                    AdController.startDownload(activity.getApplicationContext(), adKey);
                } else {
                    PermissionHelper.getInstance().requestPermissions(activity, null, new String[] {
                                Manifest.permission.WRITE_EXTERNAL_STORAGE});
                }
            }
        }
    }
}
