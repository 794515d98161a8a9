// Stand-in for the outside Huawei player SDK (not served by Maven Central): the native DRM
// client (Verimatrix and Novel registration). The native library is not here: every call fails (-1).
package com.huawei.ca;

import com.huawei.PEPlayerInterface.VeriMatrixCaInfo;

public final class OTTCA {
    private OTTCA() {
    }

    public static int vmxRegister(VeriMatrixCaInfo info) {
        return -1;
    }

    public static int setNovelServer(String server) {
        return -1;
    }

    public static int setNovelData(byte[] data) {
        return -1;
    }

    public static int setHttpHeader(String header) {
        return -1;
    }

    public static int registNovel(int type) {
        return -1;
    }
}
