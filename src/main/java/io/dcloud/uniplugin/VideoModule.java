/*
 * Gives script code a call that takes a video path from options and answers with a JSON object
 * whose code field holds the saved first-frame JPEG path. The extraction and save run on the
 * background thread VideoUtils starts.
 */
package io.dcloud.uniplugin;

import android.util.Log;

import com.alibaba.fastjson.JSONObject;
import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;

import io.dcloud.uniplugin.utils.VideoUtils;

import java.io.File;

public class VideoModule extends WXModule {

    public static int REQUEST_CODE = 1000;
    String TAG = "TestModule";

    @JSMethod(uiThread = true)
    public void getFirsrFrame(JSONObject options, final JSCallback callback) {
        Log.e(TAG, "testAsyncFunc--" + options);
        // Without a callback the result has nowhere to go, so no extraction is started.
        if (callback != null) {
            File file = new File(options.getString("path"));
            VideoUtils.getFirstFrame(file, new VideoUtils.CallBack() {
                @Override
                public void invoke(String data) {
                    JSONObject resultMap = new JSONObject();
                    resultMap.put("code", data);
                    // Runs on the worker thread, not the UI thread; an empty code means no image
                    // was saved.
                    callback.invoke(resultMap);
                }
            });
        }
    }
}
