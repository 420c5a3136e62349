/*
 * Drives the ad flow: init reads its settings from a map, prepares a cache directory, starts a
 * cloud update check and, when given an Activity, prefetches one ad. Each ad fetch is a chain of
 * asynchronous steps: requestClientIp looks up the client address, and its callbacks call
 * requestAdVideo. The callbacks of requestAdVideo call handleAdResponse, which stores the ad in
 * AdController, reports to the listener and may start caching the video or call showAd. showAd
 * plays the first stored ad and refills the queue, relying on listener, activityClass and cacheDir
 * set by init. The callback classes reach back into the package-private fields requesting,
 * listener and context.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.veltatra.client.a.AdSdk;
import com.veltatra.client.a.ErrorCallback;
import com.veltatra.client.a.HttpRequest;
import com.veltatra.client.a.HttpResponse;
import com.veltatra.client.a.SuccessCallback;
import com.veltatra.client.ads.internals.AdConfig;
import com.veltatra.client.ads.internals.a.CloudRequest;
import com.veltatra.client.ads.internals.a.a.UpdateInfo;
import com.veltatra.client.ads.internals.c.AdInfo;
import com.veltatra.client.ads.internals.d.PermissionHelper;
import com.veltatra.client.ads.internals.d.StorageHelper;
import com.veltatra.client.ads.internals.d.VideoCacheUtils;
import com.veltatra.client.ads.internals.proto.ProtoParser;
import com.veltatra.client.b.DeviceInfo;
import com.veltatra.client.b.DeviceUtils;
import com.veltatra.client.b.FileUtils;
import com.veltatra.client.b.Logger;
import com.veltatra.client.b.NetworkUtils;

import java.io.File;
import java.util.Map;
import java.util.UUID;

import org.json.JSONObject;

/**
 * 广告实现类
 */
public class AdSdkBridge implements SdkBridge {

    /**
     * Set in init; UpdateDownloadCallback reads it to open the shared preferences.
     */
    Context context;
    private String appId;
    private String adSlotId;
    /**
     * Built in init from the "sdkListener" map; every callback class reports through it, so it
     * stays null if init fails before that step.
     */
    VideoAdListener listener;
    /**
     * Absolute path of the ".adsdk" directory chosen in init; downloaded videos are stored there
     * under the last segment of their URL.
     */
    private String cacheDir;
    /**
     * Selects the test endpoints over the production ones for both the cloud update and the ad
     * request.
     */
    private boolean debug = false;
    private boolean logSwitch = false;
    /**
     * Activity started by showAd, read from "$activityClass" in init.
     */
    private Class activityClass;
    private Class serviceClass;
    private Class activityPermissionClass;

    /**
     * Lets requestAdVideo keep only one ad request in flight; set there and cleared by
     * AdRequestCallback and AdRequestErrorListener.
     */
    boolean requesting = false;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    @Override
    public void onPause() {
        Logger.debug("ADSDK onPause");
    }

    @Override
    public void onResume() {
        Logger.debug("ADSDK onResume");
    }

    @Override
    public void release() {
        Logger.debug("ADSDK release");
        AdController.release(true, "");
        AdSdk.destroy();
    }

    @Override
    public void init(Context context, Map data) {
        // A missing or mistyped key stops reading at that point and is only logged. Casting a
        // missing "debug" or "logSwitch" to boolean throws because it unboxes null, which leaves
        // later fields such as listener and activityClass unset while the setup below still runs.
        try {
            this.context = context;
            appId = (String) data.get("appId");
            adSlotId = (String) data.get("adSlotId");
            debug = (boolean) data.get("debug");
            logSwitch = (boolean) data.get("logSwitch");
            Logger.enabled = logSwitch;
            Map listenerData = (Map) data.get("sdkListener");
            listener = new VideoAdListenerAdapter(listenerData);
            activityClass = (Class) data.get("$activityClass");
            activityPermissionClass = (Class) data.get("$activityPermissionClass");
            serviceClass = (Class) data.get("$serviceClass");
            PermissionHelper.getInstance().setPermissionClass(activityPermissionClass);
            AdController.setServiceClass(serviceClass);
            String dexPath = (String) data.get("$dexPath");
            AdConfig cfg = AdConfig.getInstance();
            cfg.dexPath = dexPath;
            cfg.timeout = 20;
            cfg.sdkPath = (String) data.get("$sdkPath");
            cfg.spName = (String) data.get("$spName");
            cfg.sdkVer = (String) data.get("$sdkVer");
        } catch (Throwable t) {
            Logger.warn(String.format("init params error %s", t.getMessage()));
        }
        AdSdk.init();
        // The cache goes under the app's external files directory when external storage is mounted
        // and that directory is available, and falls back to internal files otherwise; all
        // branches use the same ".adsdk" name.
        boolean mounted = Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
        File cacheDir;
        if (mounted) {
            File file = context.getExternalFilesDir(null);
            if (file == null) {
                cacheDir = new File(context.getFilesDir().getAbsolutePath() + File.separator + ".adsdk");
            } else {
                cacheDir = new File(file.getAbsolutePath() + File.separator + ".adsdk");
            }
        } else {
            cacheDir = new File(context.getFilesDir().getAbsolutePath() + File.separator + ".adsdk");
        }
        this.cacheDir = cacheDir.getAbsolutePath();
        if (!cacheDir.exists()) {
            cacheDir.mkdir();
        }

        StorageHelper.init(context.getApplicationContext(), cacheDir);

        // If the production URL fails, CloudUpdateErrorListener retries once with a second host;
        // the debug URL gets no retry.
        String configUrl = debug ? "http://203.0.113.10:8085/api/cloudupdate" : "https://sdk.api.adhost.example/api/cloudupdate";
        requestCloudUpdate(configUrl);

        // Prefetches only when the context is an Activity, since the ad request chain needs one.
        // playState 5 makes handleAdResponse store the ad and cache its video rather than show it,
        // and cacheSwitch true lets the server's cache flag decide.
        if (context instanceof Activity) {
            AdInfo adInfo = createAdInfo(5);
            requestClientIp((Activity) context, adInfo, true);
        }
    }

    @Override
    public AdActivityCallbacks createActivityCallbacks(Activity activity) {
        VideoAdDelegate delegate = new VideoAdDelegate(activity, listener);
        return new DispatchingVideoAdDelegate(delegate);
    }

    @Override
    public ServiceCallbacks createServiceCallbacks(Service service) {
        ServiceWrapper wrapper = new ServiceWrapper(service);
        return new ServiceCallbacksImpl(wrapper);
    }

    /**
     * 请求客户端的ip地址
     */
    private void requestClientIp(final Activity activity, final AdInfo adInfo, final boolean cacheSwitch) {
        // The response text becomes the client address; on failure IpRequestErrorListener still
        // requests the ad with an empty address, so the chain never stops at this step.
        HttpRequest request = new HttpRequest("http://answer.game.adcloud.example:9080/ip/");
        SuccessCallback successCallback = new IpRequestCallback(this, activity, adInfo, cacheSwitch);
        ErrorCallback errorCallback = new IpRequestErrorListener(this, activity, adInfo, cacheSwitch);
        AdSdk.send(request, successCallback, errorCallback);
    }


    /**
     * 请求广告数据
     *
     * @param activity
     * @param ip
     */
    void requestAdVideo(final Activity activity, String ip, final AdInfo adInfo, final boolean cacheSwitch) {
        // A call made while another request is in flight is dropped, not queued, and no listener
        // callback fires for it.
        if (requesting) {
            Logger.debug("sdk still requesting ad, try again later!");
        } else {
            requesting = true;
            String url = debug ? "http://203.0.113.10/api/def" : "https://adapi.adcloud.example/api/def";
            HttpRequest request = new HttpRequest(url, 1);
            request.setContentType("application/x-protobuf");
            // The body is a protobuf built from the activity, app id, slot id and the looked-up
            // address, matching the content type set above.
            byte[] body = ProtoParser.getInstance().getRequestByte(activity, appId, adSlotId, ip);
            request.setBody(body);

            SuccessCallback successCallback = new AdRequestCallback(this, activity, adInfo, cacheSwitch);
            ErrorCallback errorCallback = new AdRequestErrorListener(this);
            AdSdk.send(request, successCallback, errorCallback);
        }
    }

    void handleAdResponse(Activity activity, HttpResponse response, final AdInfo adInfo, boolean cacheSwitch) {
        // A non-200 code ends the flow with a failed load and code -1, without reading the body.
        if (response.getCode() != 200) {
            Logger.error("http response error, code=[" + response.getCode() + "]");
            listener.onAdLoaded(false, -1);
            return;
        }

        // getVideoBean fills adInfo from the body; requestId and errorCode are then read back from
        // ProtoParser's shared singleton, so no other parse may run in between.
        ProtoParser.getInstance().getVideoBean(adInfo, response.getBody());
        String requestId = ProtoParser.getInstance().getRequestId();
        long errorCode = ProtoParser.getInstance().getErrorCode();
        Logger.info("requestId=[" + requestId + "], errorCode=[" + errorCode + "]");

        // A non-zero status returns without any listener callback, so the caller gets neither a
        // success nor a failure for this request.
        if (adInfo.getStatus() != 0) {//服务端没有可用广告数据
            Logger.info("server response ad list size is 0, step!");
            return;
        }

        //1、从provider里面取出有效的广告
        if (0 == errorCode) {
            AdController.addAd(adInfo);

            listener.onAdLoaded(true, errorCode);

            String url = adInfo.getVideoUrl();
            //是否开启缓存
            boolean cacheState;
            // Only the prefetch from init passes cacheSwitch true and defers to the server's flag;
            // fetches started from showAd always allow caching.
            if (cacheSwitch) {
                cacheState = ProtoParser.getInstance().isCacheSwitch();
            } else {
                cacheState = true;
            }

            //2、缓存视频到本地,缓存过的视频不需要再缓存
            if (null != url) {
                // The file name is the text after the last "/" in the URL, so a URL ending in
                // "v/abc.mp4" is stored as "abc.mp4" in cacheDir; any query string stays part of
                // the name.
                String[] urlDatas = url.split("/");
                File file = new File(cacheDir, urlDatas[urlDatas.length - 1]);
                adInfo.setLocalPath(cacheDir + File.separator + urlDatas[urlDatas.length - 1]);

                int netWorkConType = NetworkUtils.getConnectionType(activity);
                // Prefetched ads (playState 5) are cached only when the connection type is not 1;
                // otherwise nothing is downloaded and no cache callback fires.
                if (adInfo.getPlayState() == 5 && netWorkConType != 1) {
                    if (!file.exists()) {//本地没有缓存才需要缓存
                        if (cacheState) {
                            VideoCacheUtils.cacheVideo(activity.getApplicationContext(), file.getAbsolutePath());
                            // cacheAdVideo looks the ad up by key in AdController, which works
                            // because addAd ran above.
                            cacheAdVideo(adInfo.getAdKey());
                        } else {
                            Logger.info("cached switch is closed ");
                            adInfo.setCached(false);
                            listener.onVideoCached(false);
                        }
                    } else {//已经缓存过， 直接回调状态
                        // An existing file counts as fully cached without any check of its size or
                        // content.
                        VideoCacheUtils.cacheVideo(activity.getApplicationContext(), file.getAbsolutePath());
                        Logger.debug("have cached video success, video path=" + adInfo.getLocalPath());
                        adInfo.setCached(true);
                        listener.onVideoCached(true);
                    }
                } else if (adInfo.getPlayState() == 4) {
                    showAd(activity);
                }
            } else {
                Logger.info("materialMeta video url is null, step!");
            }
        } else {//请求到无广告填充
            Logger.error("get ad error, error code = [" + errorCode + "]");
            listener.onAdLoaded(false, errorCode);
        }
    }


    @Override
    public synchronized void showAd(Activity activity) {
        AdInfo adInfo;
        if (AdController.getAdCount() == 0) {
            adInfo = createAdInfo(4);
            requestClientIp(activity, adInfo, false);
        } else if (AdController.getAdCount() > 0) {
            adInfo = AdController.getAd(0);

            Intent intent = new Intent(activity, activityClass);
            intent.putExtra("videoAdKey", adInfo.getAdKey());
            // When the network is down, only a network error is reported; the ad stays first in
            // AdController and nothing is started.
            if (!NetworkUtils.isNetworkAvailable(activity)) {
                listener.onNetworkError("网络错误[网络不可用]");//传递错误码
            } else {
                // With one ad left, a new one is fetched with playState 5 so the next call has one
                // ready. With more, the second is cached unless it is already cached or has status
                // 2, which cacheAdVideo sets while downloading.
                if (AdController.getAdCount() == 1) {
                    requestClientIp(activity, createAdInfo(5), false);
                } else if (AdController.getAdCount() > 1 && !AdController.getAd(1).isCached()
                        && AdController.getAd(1).getStatus() != 2) {
                    cacheAdVideo(AdController.getAd(1).getAdKey());
                }
                activity.startActivity(intent);
                activity.overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                // Status 3 and playState 6 mark the ad as shown; the entry is not removed from
                // AdController here.
                adInfo.setStatus(3);
                adInfo.setPlayState(6);
            }

        }
    }


    /**
     * 开始缓存视频
     *
     * @param adKey
     */
    private void cacheAdVideo(final String adKey) {
        // The ad must already be in AdController under adKey and have the localPath set by
        // handleAdResponse, since the download is written to that path.
        AdInfo adInfo = AdController.getAdInfo(adKey);
        Logger.debug("ADSDK cacheAdVideo, url:" + adInfo.getVideoUrl());

        //修改状态为正在缓存中
        HttpRequest request = new HttpRequest(adInfo.getVideoUrl());
        request.setDownloadPath(adInfo.getLocalPath());
        // Status 2 marks the ad as downloading, which showAd checks before starting another
        // download of the same ad.
        adInfo.setStatus(2);

        SuccessCallback successCallback = new CacheSuccessCallback(this, adInfo);
        ErrorCallback errorCallback = new CacheErrorListener(this, adInfo);

        // Unlike the other requests, this one is given a handler on the main looper.
        AdSdk.send(request, successCallback, errorCallback, new Handler(Looper.getMainLooper()));
    }


    /**
     * type is the playState: 5 for a prefetch, 4 for show-on-arrival. The key is the current time
     * in milliseconds, so two AdInfo created in the same millisecond share a key.
     */
    private AdInfo createAdInfo(int type) {
        AdInfo adInfo = new AdInfo();
        adInfo.setAdKey(String.valueOf(System.currentTimeMillis()));
        adInfo.setPlayState(type);
        return adInfo;
    }

    final void requestCloudUpdate(String apiUrl) {
        CloudRequest request = new CloudRequest(apiUrl);

        try {
            // The request id is appId followed by a random UUID, cut or padded with "0" to exactly
            // 32 characters. For example, a 10-character appId plus the 36-character UUID gives 46
            // characters, which are cut to 32; a null appId makes the id start with "null".
            String uuid = appId + UUID.randomUUID().toString();
            int length = uuid.length();
            if (length > 32) {
                uuid = uuid.substring(0, 32);
            } else if (length < 32) {
                for (int i = 0; i < 32 - length; i++) {
                    uuid += "0";
                }
            }
            Logger.debug("request id [" + uuid + "]");


            request.setSdkVersion(AdConfig.getInstance().sdkVer);
            request.setPlatform(20);
            request.setRequestId(uuid);
            request.setAppId(appId);
            request.setVersionCode(DeviceUtils.getVersionCode(context));
            request.setPackageName(DeviceUtils.getPackageName(context));
            request.setNetworkType(NetworkUtils.getNetworkType(context));
            request.setModel(Build.MODEL);
            request.setImei(DeviceInfo.getImei(context));
            request.setMac(DeviceInfo.getMac(context));
            request.setAndroidId("" + DeviceInfo.getAndroidId(context));

            SuccessCallback successCallback = new CloudUpdateCallback(this);
            ErrorCallback errorCallback = new CloudUpdateErrorListener(this, apiUrl);
            AdSdk.send(request, successCallback, errorCallback);
        } catch (Exception e) {
            Logger.error("get cloud request exception" + e.getMessage());
        }
    }

    void handleCloudUpdateResponse(HttpResponse response) {
        try {
            Logger.debug(response.getText());

            // A missing "sdkcv", "fileUrl" or "md5" key throws, is caught below, and ends the
            // check with only a debug log.
            JSONObject cloudConfig = new JSONObject(response.getText());
            UpdateInfo updateInfo = new UpdateInfo();
            updateInfo.sdkVersion = cloudConfig.getInt("sdkcv");
            updateInfo.fileUrl = cloudConfig.getString("fileUrl");
            updateInfo.md5 = cloudConfig.getString("md5");
            Logger.debug(String.format("sdkcv %d fileUrl %s, md5 %s", updateInfo.sdkVersion, updateInfo.fileUrl, updateInfo.md5));

            int local = AdConfig.getInstance().getLocalVersion();
            Logger.debug(String.format("local %d ", local));
            // A newer local version skips the update, and a higher server version always
            // downloads. An equal version downloads again only when an existing update.jar's MD5
            // differs from the server's; with no update.jar nothing happens.
            if (local > updateInfo.sdkVersion) {
                Logger.debug(String.format("update skip.current version:%s,server version:%s", local, updateInfo.sdkVersion));
            } else if (local == updateInfo.sdkVersion) {
                File oldFile = AdConfig.getInstance().getFile("update.jar");
                if (oldFile.exists()) {
                    try {
                        String fileMd5 = FileUtils.getMd5(oldFile);
                        if (!fileMd5.equalsIgnoreCase(updateInfo.md5)) {
                            oldFile.delete();
                            Logger.debug("md5 changed!");
                            downloadUpdate(updateInfo);
                        }
                    } catch (Exception e) {
                        // The wrapped exception reaches the outer catch and is only logged.
                        throw new RuntimeException(e);
                    }
                }
            } else {
                downloadUpdate(updateInfo);
            }
        } catch (Throwable e) {
            Logger.debug(String.format("cloud error %s ", e.getMessage()));
        }
    }

    private void downloadUpdate(UpdateInfo updateInfo) {
        // No download path is set, so the file arrives as the response body, which
        // UpdateDownloadCallback verifies and writes itself.
        HttpRequest download = new HttpRequest(updateInfo.fileUrl);

        SuccessCallback successCallback = new UpdateDownloadCallback(this, updateInfo);
        ErrorCallback errorCallback = new UpdateDownloadErrorListener(this);
        AdSdk.send(download, successCallback, errorCallback);
    }
}
