/*
 * Receives the response to any HTTP answer, on the Handler that send used.
 */
package com.veltatra.client.a;

public interface SuccessCallback {

    void onSuccess(HttpResponse response);
}
