/*
 * Converts dp to px, rounding by adding 0.5 before truncating: 3 dp at density 1.5 gives 4.5 +
 * 0.5, which is 5.
 */
package com.veltatra.client.b;

import android.content.Context;

public final class DisplayUtils {

    private DisplayUtils() {
    }

    public static int dpToPx(Context ctx, float dp) {
        return (int) (dp * ctx.getResources().getDisplayMetrics().density + 0.5f);
    }
}
