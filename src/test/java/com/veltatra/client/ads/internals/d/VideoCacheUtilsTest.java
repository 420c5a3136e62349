/*
 * Creates five empty .mp4 files and marks them in the cache one at a time. It checks that once a
 * fourth distinct video is marked, the least recently marked one is deleted from disk, so three
 * remain.
 */
package com.veltatra.client.ads.internals.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

/** The video cache stays bounded, dropping the least recently marked videos. */
@RunWith(RobolectricTestRunner.class)
public class VideoCacheUtilsTest {

    @Test
    public void oldestVideosBeyondTheBoundAreDeleted() throws IOException {
        Context ctx = RuntimeEnvironment.getApplication();
        File[] videos = new File[5];
        for (int i = 0; i < videos.length; i++) {
            videos[i] = new File(ctx.getFilesDir(), "v" + i + ".mp4");
            assertTrue(videos[i].createNewFile());
        }
        VideoCacheUtils.cacheVideo(ctx, videos[0].getPath());
        VideoCacheUtils.cacheVideo(ctx, videos[1].getPath());
        VideoCacheUtils.cacheVideo(ctx, videos[2].getPath());
        // Marking v0 again makes it the newest, so v1 is the oldest when the bound is passed.
        VideoCacheUtils.cacheVideo(ctx, videos[0].getPath());
        VideoCacheUtils.cacheVideo(ctx, videos[3].getPath());
        // v1 was marked after v0's first mark but before v2 and before v0's second mark, so it is
        // the oldest when v3 makes four.
        assertFalse(videos[1].exists());
        assertTrue(videos[0].exists() && videos[2].exists() && videos[3].exists());
        VideoCacheUtils.cacheVideo(ctx, videos[4].getPath());
        // After v3 the order from oldest is v2, v0, v3, so adding v4 evicts v2 and leaves v0, v3
        // and v4.
        assertFalse(videos[2].exists());
        // Counts only .mp4 files, so other files in the files dir do not affect the check on the
        // bound.
        assertEquals(3, ctx.getFilesDir().listFiles((dir, name) -> name.endsWith(".mp4")).length);
    }
}
