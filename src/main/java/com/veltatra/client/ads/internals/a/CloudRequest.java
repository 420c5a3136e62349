/*
 * A JSON POST whose body is built when it is read. Each setter puts one key into params and
 * getBody serializes the whole object, so the setters must run before AdSdk reads the body. A
 * value set twice keeps the last one, and every setter can throw JSONException.
 */
package com.veltatra.client.ads.internals.a;

import com.veltatra.client.a.HttpRequest;

import org.json.JSONException;
import org.json.JSONObject;

import java.nio.charset.StandardCharsets;

/**
 * The cloud-update POST: its body is a JSON object of the values given to its setters.
 */
public class CloudRequest extends HttpRequest {

    /**
     * Replaces the parent's body: because getBody is overridden, setBody has no effect on what is
     * sent.
     */
    private final JSONObject params = new JSONObject();

    public CloudRequest(String url) {
        super(url, 1);
        setContentType("application/json");
    }

    @Override
    public byte[] getBody() {
        // With no setter called, the body is {}.
        return params.toString().getBytes(StandardCharsets.UTF_8);
    }

    public void setSdkVersion(String sdkVersion) throws JSONException {
        // JSONObject.put with a null value removes the key, so a null string leaves that key out
        // of the body.
        params.put("sdkVersion", sdkVersion);
    }

    public void setPlatform(int platform) throws JSONException {
        params.put("platform", platform);
    }

    public void setRequestId(String requestId) throws JSONException {
        params.put("requestId", requestId);
    }

    public void setAppId(String appId) throws JSONException {
        params.put("appId", appId);
    }

    public void setVersionCode(int versionCode) throws JSONException {
        params.put("versionCode", versionCode);
    }

    public void setPackageName(String packageName) throws JSONException {
        params.put("packageName", packageName);
    }

    public void setNetworkType(int networkType) throws JSONException {
        params.put("networkType", networkType);
    }

    public void setModel(String model) throws JSONException {
        params.put("model", model);
    }

    public void setImei(String imei) throws JSONException {
        params.put("imei", imei);
    }

    public void setMac(String mac) throws JSONException {
        params.put("mac", mac);
    }

    public void setAndroidId(String androidId) throws JSONException {
        params.put("androidId", androidId);
    }
}
