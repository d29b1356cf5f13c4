/*
 * Empty subclass; all its behaviour comes from AbsWXCallbackActivity, under this app's package.
 */
package com.pelrizo.uniapp.smartfarm.wxapi;

import io.dcloud.feature.oauth.weixin.AbsWXCallbackActivity;

public class WXEntryActivity extends AbsWXCallbackActivity {

}
