/*
 * Tests the hot update that init starts. The SDK posts JSON to /api/cloudupdate over https,
 * compares the server's version and MD5 with the sdkVer it was given and with any sdk/update.jar,
 * and writes a fresh payload to sdk/update_new.bin. The update runs in the background, so tests
 * wait for a file, a preference or an ADSDK log line. Each test sets the server's version or MD5
 * before init.
 */
package com.veltatra.client.ads.internals.sdkbridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.veltatra.client.ads.internals.d.HashUtils;

import host.ExampleHost;

import org.json.JSONObject;
import org.junit.Test;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;

/** init and the hot update it starts. */
public class CloudUpdateTest extends HostTestBase {

    /**
     * Passes the application context rather than the Activity that init(SLOT) uses. Returns
     * files/sdk, where the update files are expected.
     */
    private File initPlain(String sdkVer) {
        Context app = main.getApplicationContext();
        ExampleHost.sdk.init(app, ExampleHost.params(app, SLOT, sdkVer, listener));
        return new File(app.getFilesDir(), "sdk");
    }

    @Test
    public void newerVersionIsDownloadedAndStored() throws Exception {
        server.setSdkVersion(2);
        File sdkDir = initPlain("1");
        File update = new File(sdkDir, "update_new.bin");
        // Waits for both the file and the version recorded under updateNewVer in the adsdk
        // preferences before comparing the bytes.
        await(() -> update.exists() && main.getSharedPreferences("adsdk", 0).getInt("updateNewVer", 0) == 2);
        assertArrayEquals(server.updatePayload(), Files.readAllBytes(update.toPath()));
        // The .adsdk directory is created on this path too, even though no ad is loaded.
        assertTrue(new File(main.getFilesDir(), ".adsdk").isDirectory());

        JSONObject sent = new JSONObject(new String(server.lastBody("/api/cloudupdate"), StandardCharsets.UTF_8));
        assertEquals("1", sent.getString("sdkVersion"));
        assertEquals(20, sent.getInt("platform"));
        assertEquals(32, sent.getString("requestId").length());
        // requestId is 32 characters long and begins with the app id.
        assertTrue(sent.getString("requestId").startsWith("app001"));
        assertEquals("app001", sent.getString("appId"));
        assertEquals(main.getPackageName(), sent.getString("packageName"));
        assertEquals(4, sent.getInt("networkType"));
        // These keys depend on the device, so only their presence is checked.
        for (String key : new String[] {"versionCode", "model", "imei", "mac", "androidId"}) {
            assertTrue(key, sent.has(key));
        }
        assertEquals("https", server.lastScheme("/api/cloudupdate"));
    }

    @Test
    public void olderVersionIsNotDownloaded() throws Exception {
        server.setSdkVersion(2);
        initPlain("3");
        awaitLog("update skip");
        assertEquals(0, server.requestCount("/files/update.bin"));
    }

    @Test
    public void sameVersionWithAnotherMd5IsDownloadedAgain() throws Exception {
        File sdkDir = new File(main.getFilesDir(), "sdk");
        sdkDir.mkdirs();
        File jar = new File(sdkDir, "update.jar");
        Files.write(jar.toPath(), new byte[] {1, 2, 3});
        initPlain("1");
        await(() -> new File(sdkDir, "update_new.bin").exists());
        assertFalse(jar.exists());
    }

    @Test
    public void sameVersionWithSameMd5IsKept() throws Exception {
        File sdkDir = new File(main.getFilesDir(), "sdk");
        sdkDir.mkdirs();
        File jar = new File(sdkDir, "update.jar");
        Files.write(jar.toPath(), server.updatePayload());
        initPlain("1");
        awaitLog("local 1");
        assertTrue(jar.exists());
        assertEquals(0, server.requestCount("/files/update.bin"));
    }

    @Test
    public void badMd5WritesNothing() throws Exception {
        server.setSdkVersion(2);
        server.setUpdateMd5(HashUtils.md5(new byte[] {9}));
        File sdkDir = initPlain("1");
        awaitLog("download update file error");
        assertFalse(new File(sdkDir, "update_new.bin").exists());
    }

    @Test
    public void failingReleaseHostFallsBackToSecondHost() throws Exception {
        server.setSdkVersion(2);
        server.dropHost("sdk.api.adhost.example");
        File sdkDir = initPlain("1");
        await(() -> new File(sdkDir, "update_new.bin").exists());
        assertEquals("https", server.lastScheme("/api/cloudupdate"));
    }

    @Test
    public void emptyParamsOnPlainContextStillStart() throws Exception {
        ExampleHost.sdk.init(main.getApplicationContext(), new HashMap());
        awaitLog("init params error");
        await(() -> server.requestCount("/api/cloudupdate") == 1);
    }
}
