/*
 * Checks that each of the two WeChat callback screens is exported under its class name in the app
 * package and closes itself as soon as it is created.
 */
package com.pelrizo.uniapp.smartfarm.wxapi;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WXCallbackTest {
    @Test
    public void weChatOpensBothScreensByName() {
        for (Class<? extends Activity> screen : java.util.List.of(WXEntryActivity.class, WXPayEntryActivity.class)) {
            // Explicit component name. If the manifest lists the screen under another name,
            // resolveActivity returns null and the next line throws.
            Intent intent = new Intent().setClassName("com.pelrizo.uniapp.smartfarm", screen.getName());
            assertTrue(RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0).activityInfo.exported);
            // isFinishing is true only if finish was called while onCreate ran.
            assertTrue(Robolectric.buildActivity(screen, intent).create().get().isFinishing());
        }
    }
}
