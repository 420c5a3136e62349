/*
 * Takes a failed request's error, on the Handler that send used.
 */
package com.veltatra.client.a;

public interface ErrorCallback {

    void onError(HttpError error);
}
