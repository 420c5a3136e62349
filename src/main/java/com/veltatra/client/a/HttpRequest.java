/*
 * A plain holder that AdSdk.execute reads. The url and method are fixed at construction; the
 * content type, body and download path are set afterwards and may stay null. Method 1 means POST
 * and any other value means GET, and a body is sent only with a POST.
 */
package com.veltatra.client.a;

/**
 * A GET, or a POST when built with method 1. With a download path the answer's body goes to that
 * file.
 */
public class HttpRequest {

    private final String url;
    private final int method;
    private String contentType;
    private byte[] body;
    /**
     * Null means the answer's body is kept in memory instead of written to a file.
     */
    private String downloadPath;

    public HttpRequest(String url) {
        this(url, 0);
    }

    public HttpRequest(String url, int method) {
        this.url = url;
        this.method = method;
    }

    public String getUrl() {
        return url;
    }

    public boolean isPost() {
        return method == 1;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public byte[] getBody() {
        return body;
    }

    public void setBody(byte[] body) {
        this.body = body;
    }

    public String getDownloadPath() {
        return downloadPath;
    }

    public void setDownloadPath(String downloadPath) {
        this.downloadPath = downloadPath;
    }
}
