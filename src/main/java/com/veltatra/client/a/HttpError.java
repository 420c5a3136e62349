/*
 * Carries only a message, made from the IOException that failed the request.
 */
package com.veltatra.client.a;

/**
 * A request that got no usable answer.
 */
public class HttpError extends Exception {

    public HttpError(String message) {
        super(message);
    }
}
