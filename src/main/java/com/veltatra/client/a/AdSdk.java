/*
 * Runs HTTP requests on a shared cached thread pool and posts each outcome to a Handler, which is
 * the main looper's by default. send starts the pool lazily through init, execute does the
 * blocking exchange and writes to a file for downloads, and copy streams the bytes. destroy shuts
 * the pool down and clears it; a later send starts a new pool.
 */
package com.veltatra.client.a;

import android.os.Handler;
import android.os.Looper;

import com.veltatra.client.ads.internals.AdConfig;
import com.veltatra.client.ads.internals.d.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs HTTP requests off the main thread and hands each answer to its callbacks on a Handler.
 * Any HTTP answer is a success with its code; no answer is an error. A download is a success only
 * with code 200.
 */
public final class AdSdk {

    /**
     * Created by init and cleared by destroy, both under the class lock.
     */
    private static ExecutorService executor;

    private AdSdk() {
    }

    public static synchronized void init() {
        if (executor == null) {
            executor = Executors.newCachedThreadPool();
        }
    }

    public static synchronized void destroy() {
        if (executor != null) {
            executor.shutdown();
            executor = null;
        }
    }

    public static void send(HttpRequest request, SuccessCallback ok, ErrorCallback error) {
        send(request, ok, error, null);
    }

    public static void send(final HttpRequest request, final SuccessCallback ok, final ErrorCallback error,
                            Handler handler) {
        // The default Handler is made on the calling thread, before the work runs.
        final Handler target = handler != null ? handler : new Handler(Looper.getMainLooper());
        init();
        executor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // Any HTTP code, even 404 or 500, becomes a response; only an IOException
                    // becomes an error.
                    final HttpResponse response = execute(request);
                    target.post(new Runnable() {
                        @Override
                        public void run() {
                            if (ok != null) {
                                ok.onSuccess(response);
                            }
                        }
                    });
                } catch (final IOException e) {
                    target.post(new Runnable() {
                        @Override
                        public void run() {
                            if (error != null) {
                                // The HttpError message is the exception's toString, so the class
                                // name is included.
                                error.onError(new HttpError(e.toString()));
                            }
                        }
                    });
                }
            }
        });
    }

    private static HttpResponse execute(HttpRequest request) throws IOException {
        // AdConfig holds seconds and the connection wants milliseconds: the default of 20 gives
        // 20000 for connect and the same for read.
        int timeout = AdConfig.getInstance().timeout * 1000;
        HttpURLConnection conn = (HttpURLConnection) new URL(request.getUrl()).openConnection();
        InputStream in = null;
        OutputStream out = null;
        File file = request.getDownloadPath() == null ? null : new File(request.getDownloadPath());
        try {
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            if (request.getContentType() != null) {
                conn.setRequestProperty("Content-Type", request.getContentType());
            }
            byte[] body = request.getBody();
            if (request.isPost()) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                out = conn.getOutputStream();
                if (body != null) {
                    out.write(body);
                }
                // Closing the output stream finishes the body before the response code is read.
                out.close();
            }
            int code = conn.getResponseCode();
            in = code < 400 ? conn.getInputStream() : conn.getErrorStream();
            if (file != null) {
                // Only 200 counts for a download, so a 206 or 304 throws and the catch deletes the
                // file.
                if (code != 200) {
                    throw new IOException("download failed, code=" + code);
                }
                out = new FileOutputStream(file);
                copy(in, out);
                out.close();
                // A download gives an empty body, because its bytes are in the file.
                return new HttpResponse(code, new byte[0]);
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            if (in != null) {
                copy(in, bytes);
            }
            return new HttpResponse(code, bytes.toByteArray());
        } catch (IOException e) {
            // Closes a half-written file stream before the delete. A file already at the path is
            // deleted even when the failure came before writing began.
            IoUtils.closeQuietly(out);
            if (file != null) {
                file.delete();
            }
            throw e;
        } finally {
            // Runs on success and on failure.
            IoUtils.closeQuietly(in);
            conn.disconnect();
        }
    }

    private static void copy(InputStream in, OutputStream out) throws IOException {
        // 8 KB buffer; read returns -1 at the end of the stream.
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) != -1) {
            out.write(buf, 0, n);
        }
    }
}
