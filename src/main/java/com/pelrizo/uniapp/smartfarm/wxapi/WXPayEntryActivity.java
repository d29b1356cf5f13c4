/*
 * Empty subclass; all its behaviour comes from AbsWXPayCallbackActivity, under this app's package.
 */
package com.pelrizo.uniapp.smartfarm.wxapi;

import io.dcloud.feature.payment.weixin.AbsWXPayCallbackActivity;

public class WXPayEntryActivity extends AbsWXPayCallbackActivity {

}
