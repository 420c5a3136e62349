/*
 * Bridges the ad activity to the SDK with integer codes over Map.put. Each lifecycle method sends
 * its code and an args List to the callbacks Map made from ExampleHost.sdk. The own Map takes the
 * calls the SDK makes back. Code 1 in onCreate hands over savedInstanceState and own, so it has to
 * be the first call. ownCalls records every code the SDK sends back.
 */
package host;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;

import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * The host's ad activity ($activityClass): forwards its lifecycle to the SDK's activity callbacks
 * through the Map protocol, and hands in at code 1 its own Map, through which the SDK reaches this
 * activity's own lifecycle.
 */
public class HostAdActivity extends Activity {

    /**
     * Set in onCreate and used by every later override.
     */
    Map sdk;

    /** The codes the SDK called back on the activity's own side, in order. */
    public final List<Object> ownCalls = new ArrayList<>();

    /** The activity's own side: codes as the SDK's; key down (8) answers a Boolean. */
    final Map<Object, Object> own = new AbstractMap<Object, Object>() {
        @Override
        public Object put(Object code, Object args) {
            // args must be a List; key down expects the key code and then the KeyEvent.
            List list = (List) args;
            ownCalls.add(code);
            switch ((Integer) code) {
                case 8:
                    // Calls Activity's own onKeyDown and skips this class's override, which would
                    // send code 8 back to the SDK again.
                    return HostAdActivity.super.onKeyDown((Integer) list.get(0), (KeyEvent) list.get(1));
                case 9:
                    // Calls Activity's back handling directly, for the same reason as key down.
                    HostAdActivity.super.onBackPressed();
                    return null;
                default:
                    return null;
            }
        }

        @Override
        public Set<Entry<Object, Object>> entrySet() {
            // The entry set is empty: the map is only used through put, so get and size find
            // nothing.
            return Collections.emptySet();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        sdk = (Map) ExampleHost.sdk.createActivityCallbacks(this);
        // Arrays.asList accepts the null bundle of a first start.
        sdk.put(1, Arrays.asList(savedInstanceState, own));
    }

    @Override
    protected void onDestroy() {
        // Pause, stop and destroy tell the SDK before the framework step; start and resume tell it
        // after.
        sdk.put(2, Collections.emptyList());
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        sdk.put(3, Collections.emptyList());
    }

    @Override
    protected void onStop() {
        sdk.put(4, Collections.emptyList());
        super.onStop();
    }

    @Override
    protected void onPause() {
        sdk.put(5, Collections.emptyList());
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        sdk.put(6, Collections.emptyList());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        sdk.put(7, Arrays.asList(requestCode, resultCode, data));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The SDK must answer code 8 with a Boolean, because a null fails the unboxing.
        return (Boolean) sdk.put(8, Arrays.asList(keyCode, event));
    }

    @Override
    public void onBackPressed() {
        // super is not called here; the press reaches Activity only if the SDK sends code 9 back
        // through own.
        sdk.put(9, Collections.emptyList());
    }
}
