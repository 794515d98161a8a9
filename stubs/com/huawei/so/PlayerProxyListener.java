// Stand-in for the outside Huawei player SDK (com.huawei.so, not served by Maven Central): the
// receiver of the proxy's callback events, which OTTProxy passes on by event id.
package com.huawei.so;

public interface PlayerProxyListener {
    void onProxyCallBack(int cbEvent);
}
