/*
 * Keeps a newline-joined list of video paths in its own preferences file, and deletes the files of
 * any paths beyond three.
 */
package com.veltatra.client.ads.internals.d;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Keeps the cached videos in the order they were last used, newest last, and deletes the oldest
 * beyond {@link #MAX_VIDEOS}.
 */
public final class VideoCacheUtils {

    private static final int MAX_VIDEOS = 3;
    private static final String SP_NAME = "adsdk_video_cache";
    private static final String KEY = "videos";

    private VideoCacheUtils() {
    }

    /**
     * Synchronized on the class, so two callers do not read the same list and lose an entry; apply
     * writes the list in the background.
     */
    public static synchronized void cacheVideo(Context ctx, String path) {
        SharedPreferences sp = ctx.getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String saved = sp.getString(KEY, "");
        List<String> videos = new ArrayList<>();
        if (!saved.isEmpty()) {
            videos.addAll(Arrays.asList(saved.split("\n")));
        }
        // Moves an existing path to the end. With a,b,c saved, caching a gives b,c,a and deletes
        // nothing; caching d then deletes b's file and leaves c,a,d.
        videos.remove(path);
        videos.add(path);
        while (videos.size() > MAX_VIDEOS) {
            new File(videos.remove(0)).delete();
        }
        sp.edit().putString(KEY, TextUtils.join("\n", videos)).apply();
    }
}
