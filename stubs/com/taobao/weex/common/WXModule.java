// Stand-in for the uni-app host's Weex module base.
package com.taobao.weex.common;

public abstract class WXModule {
}
