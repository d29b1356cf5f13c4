// Stand-in for the uni-app host's Weex callback.
package com.taobao.weex.bridge;

public interface JSCallback {
    void invoke(Object data);
}
