/*
 * Java object exposed to a WebView page through the JavaScript bridge, which forwards the page's
 * "core script loaded" signal to the listener given at construction.
 */
package com.dorsaren.sdk.webview.interfaces;

import android.webkit.JavascriptInterface;

import com.dorsaren.sdk.utils.Logger;
import com.dorsaren.sdk.webview.ScriptTeleportLoadedListener;

/**
 * WebView JavascriptInterface after load js core
 */
public class CoreLoadInterface {
    /** Listener for script loaded */
    public ScriptTeleportLoadedListener listener;

    public CoreLoadInterface(final ScriptTeleportLoadedListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void onLoadScriptComplete() {
        Logger.d(this.getClass().getSimpleName(), "On script loading complete");
        // Runs on the WebView's bridge thread, not the UI thread, so the listener must not touch
        // views directly.
        listener.onLoaded();
    }
}
