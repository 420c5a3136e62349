/*
 * Holds a status code and the body bytes; getText decodes them as UTF-8, so a download's empty
 * body gives an empty string.
 */
package com.veltatra.client.a;

import java.nio.charset.StandardCharsets;

/**
 * An HTTP answer: its status code and body.
 */
public class HttpResponse {

    private final int code;
    private final byte[] body;

    public HttpResponse(int code, byte[] body) {
        this.code = code;
        this.body = body;
    }

    public int getCode() {
        return code;
    }

    public byte[] getBody() {
        return body;
    }

    public String getText() {
        return new String(body, StandardCharsets.UTF_8);
    }
}
