/*
 * Builds what the host hands the SDK, and drives the SDK under Robolectric. params fills the init
 * map with the app and slot ids, the listener Map, the host's activity, permission-activity and
 * service classes, and file paths under the app's files folder. setNetwork fakes a connected
 * network through the ConnectivityManager shadow. waitFor pumps the main looper so that answers
 * the SDK posts there get to run. The static sdk field is shared: the host's activity and service
 * read it in their own onCreate, so it must be set before they are created.
 */
package host;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.veltatra.client.ads.internals.sdkbridge.AdSdkBridge;

import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

/**
 * The host's side of the SDK: the bridge it drives, the map it hands to init, and, for runs under
 * Robolectric, the network it sets and a wait for the SDK's answers.
 */
public final class ExampleHost {

    /**
     * Set by the run before init. HostAdActivity and HostDownloadService call its callback
     * factories in onCreate, so a null here fails them.
     */
    public static AdSdkBridge sdk;

    private ExampleHost() {
    }

    /** The map init reads, for the stand-in's served slot. */
    public static Map<String, Object> params(Context ctx, String adSlotId, String sdkVer, Map listener) {
        File sdkDir = new File(ctx.getFilesDir(), "sdk");
        // The mkdirs result is not checked; on a second run the folder already exists and the same
        // paths come out.
        sdkDir.mkdirs();
        Map<String, Object> data = new HashMap<>();
        data.put("appId", "app001");
        data.put("adSlotId", adSlotId);
        data.put("debug", false);
        data.put("logSwitch", true);
        data.put("sdkListener", listener);
        data.put("$activityClass", HostAdActivity.class);
        data.put("$activityPermissionClass", HostPermissionActivity.class);
        data.put("$serviceClass", HostDownloadService.class);
        // $dexPath lies inside $sdkPath, so both point under files/sdk.
        data.put("$dexPath", new File(sdkDir, "sdk.dex").getAbsolutePath());
        data.put("$sdkPath", sdkDir.getAbsolutePath());
        data.put("$spName", "adsdk");
        data.put("$sdkVer", sdkVer);
        return data;
    }

    /** Connects the device: type ConnectivityManager.TYPE_WIFI or TYPE_MOBILE with a subtype. */
    public static void setNetwork(Context ctx, int type, int subType) {
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // The network is marked as connected in both detailed and plain state, and as available.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                type, subType, true, NetworkInfo.State.CONNECTED));
    }

    /** Runs the main looper until done holds; false after 10 seconds. */
    public static boolean waitFor(BooleanSupplier done) throws InterruptedException {
        // The deadline is 10000 ms of wall-clock time. done is checked after each idle, so a
        // condition that is already true returns after one pass.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // Idling runs the tasks posted to the main looper, where AdSdk posts its answers by
            // default; without it those callbacks would not run here.
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return true;
            }
            // The sleep gives the executor's background threads time to finish requests between
            // idles.
            Thread.sleep(10);
        }
        return false;
    }
}
