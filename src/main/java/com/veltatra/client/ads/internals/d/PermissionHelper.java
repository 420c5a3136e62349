/*
 * One shared helper. checkPermissions tests each permission against this process's pid and uid and
 * stops at the first one not granted. requestPermissions starts the host's permission activity
 * with the list in an extra. setPermissionClass must run before a request, because the Intent is
 * built with that class.
 */
package com.veltatra.client.ads.internals.d;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Process;

/**
 * Checks permissions, and asks for them through the host's permission activity, which gets them
 * in the extra "permissions".
 */
public final class PermissionHelper {

    private static final PermissionHelper INSTANCE = new PermissionHelper();

    private Class permissionClass;

    private PermissionHelper() {
    }

    public static PermissionHelper getInstance() {
        return INSTANCE;
    }

    public void setPermissionClass(Class permissionClass) {
        this.permissionClass = permissionClass;
    }

    public boolean checkPermissions(Activity activity, String[] permissions) {
        // An empty array counts as all granted.
        for (String permission : permissions) {
            if (activity.checkPermission(permission, Process.myPid(), Process.myUid())
                    != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public void requestPermissions(Activity activity, Bundle extras, String[] permissions) {
        Intent intent = new Intent(activity, permissionClass);
        intent.putExtra("permissions", permissions);
        if (extras != null) {
            // Extras are added after "permissions", so a "permissions" key in extras replaces the
            // list.
            intent.putExtras(extras);
        }
        // Started from the given activity.
        activity.startActivity(intent);
    }
}
