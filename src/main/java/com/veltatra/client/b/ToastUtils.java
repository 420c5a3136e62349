/*
 * Shows a short toast; it must be called on a thread with a Looper, normally the main one.
 */
package com.veltatra.client.b;

import android.content.Context;
import android.widget.Toast;

public final class ToastUtils {

    private ToastUtils() {
    }

    public static void show(Context ctx, String msg) {
        Toast.makeText(ctx, msg, Toast.LENGTH_SHORT).show();
    }
}
