// Stand-in for the outside Huawei player SDK (not served by Maven Central): the native playback
// engine. The engine (a native library) is not here: setting a parameter always fails (-1).
package com.huawei.PEPlayerInterface;

public class PEPlayer {
    public int pePlayer_SetParam(int key, Object value) {
        return -1;
    }
}
