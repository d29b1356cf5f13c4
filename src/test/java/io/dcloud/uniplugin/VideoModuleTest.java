/*
 * Tests that VideoModule's getFirsrFrame answers with a JSON code holding the path of a saved JPEG
 * on success, and an empty code otherwise. The helper registers a blank frame, makes the call and
 * waits for the answer. The test then walks through unmounted storage, success, a missing file, an
 * unreadable source and a blocked output folder.
 */
package io.dcloud.uniplugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.os.Environment;

import com.alibaba.fastjson.JSONObject;

import java.io.File;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VideoModuleTest {
    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * Waits up to five seconds. On timeout poll yields null, and getString then throws.
     */
    String code(File video) throws Exception {
        ShadowMediaMetadataRetriever.addFrame(video.getPath(), 0, Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
        JSONObject options = new JSONObject();
        options.put("path", video.getPath());
        ArrayBlockingQueue<Object> answer = new ArrayBlockingQueue<>(1);
        new VideoModule().getFirsrFrame(options, answer::add);
        return ((JSONObject) answer.poll(5, TimeUnit.SECONDS)).getString("code");
    }

    @Test
    public void answersSavedJpegPathOrEmpty() throws Exception {
        File video = tmp.newFile("clip.mp4");
        ShadowEnvironment.setExternalStorageDirectory(tmp.newFolder().toPath());
        // Storage is not yet marked mounted, so the answer must be empty even though a frame
        // exists.
        assertEquals("", code(video));
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        String path = code(video);
        // Expects a non-empty file named by fourteen digits plus .jpg, inside a smartfarm folder.
        assertTrue(path, path.matches(".*/smartfarm/\\d{14}\\.jpg") && new File(path).length() > 0);
        // No frame or file exists for this path.
        assertEquals("", code(new File(tmp.getRoot(), "missing.mp4")));
        File text = tmp.newFile("notes.txt");
        // Setting this source on the retriever throws, as an unreadable video would.
        ShadowMediaMetadataRetriever.addException(DataSource.toDataSource(text.getPath()), new IllegalArgumentException());
        assertEquals("", code(text));
        File storage = tmp.newFolder();
        // A plain file named smartfarm takes the output folder's place, so the save must fail.
        new File(storage, "smartfarm").createNewFile();
        ShadowEnvironment.setExternalStorageDirectory(storage.toPath());
        assertEquals("", code(video));
    }
}
