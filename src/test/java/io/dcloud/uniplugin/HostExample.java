/*
 * Runs the first plugin module named in the app's dcloud_uniplugins.json under Robolectric. It
 * calls getFirsrFrame on the video named by the "video" system property and prints whatever the
 * module sends to its callback. External storage is marked mounted under "target", and a blank
 * 320x240 frame is registered for the path, so the call has both storage and a frame.
 */
package io.dcloud.uniplugin;

import android.graphics.Bitmap;
import android.os.Environment;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.bridge.JSCallback;

import java.io.File;
import java.nio.file.Paths;
import java.util.concurrent.ArrayBlockingQueue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;

/** Does the uni-app host's part; README shows how to start it. */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    @Test
    public void run() throws Exception {
        // If the property is unset, File rejects null with a NullPointerException. The absolute
        // path is used both as the frame key and as the option.
        String path = new File(System.getProperty("video")).getAbsolutePath();
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("target"));
        // Robolectric decodes no video, so the phone's decoder gives a plain frame for this path.
        ShadowMediaMetadataRetriever.addFrame(path, 0, Bitmap.createBitmap(320, 240, Bitmap.Config.ARGB_8888));

        // Takes the first plugin of the first nativePlugins entry. Its "class" value selects the
        // module to load.
        JSONObject plugin = JSON.parseObject(new String(RuntimeEnvironment.getApplication().getAssets().open("dcloud_uniplugins.json").readAllBytes()))
                .getJSONArray("nativePlugins").getJSONObject(0).getJSONArray("plugins").getJSONObject(0);
        Class<?> module = Class.forName(plugin.getString("class"));
        JSONObject options = new JSONObject();
        options.put("path", path);
        // With capacity one, a second answer makes add throw. take blocks with no timeout until
        // the first answer arrives.
        ArrayBlockingQueue<Object> answer = new ArrayBlockingQueue<>(1);
        // Reflection ties this to the method name and signature only. The module needs a public
        // no-argument constructor.
        module.getMethod("getFirsrFrame", JSONObject.class, JSCallback.class)
                .invoke(module.getConstructor().newInstance(), options, (JSCallback) answer::add);
        System.out.println(answer.take());
    }
}
