/*
 * Asks for the permissions in the "permissions" extra with request code 1, and finishes on any
 * answer, granted or not.
 */
package host;

import android.app.Activity;
import android.os.Bundle;

/**
 * The host's $activityPermissionClass: asks for the permissions it is given, then closes.
 */
public class HostPermissionActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestPermissions(getIntent().getStringArrayExtra("permissions"), 1);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        finish();
    }
}
