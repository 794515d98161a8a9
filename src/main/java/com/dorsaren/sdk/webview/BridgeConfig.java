/*
 * Holds bridge settings: debugging is off by default, and one flag records whether this runtime
 * supports the windows-1252 charset, checked once at construction.
 */
package com.dorsaren.sdk.webview;

import java.nio.charset.Charset;

public final class BridgeConfig {
    public static final String charsetWindows1252 = "windows-1252";

    public boolean isDebug;
    public boolean hasCharset;

    public BridgeConfig() {
        isDebug = false;
        hasCharset = Charset.isSupported(charsetWindows1252);
    }
}
