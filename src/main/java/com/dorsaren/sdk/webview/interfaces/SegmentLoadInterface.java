/*
 * JavaScript bridge through which the page delivers finished segment bytes or reports a failure,
 * each keyed by request id, to the loaded callback.
 */
package com.dorsaren.sdk.webview.interfaces;

import android.webkit.JavascriptInterface;

import com.dorsaren.sdk.utils.Logger;
import com.dorsaren.sdk.webview.LoadedCallback;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * WebView JavascriptInterface after load segment data callback
 */
public class SegmentLoadInterface {
    public LoadedCallback callback;
    /**
     * A single worker thread runs the onLoaded deliveries one at a time, in the order they arrive,
     * and keeps them off the bridge thread.
     */
    public ExecutorService executor = Executors.newSingleThreadExecutor();

    public SegmentLoadInterface(final LoadedCallback callback) {
        this.callback = callback;
    }

    @JavascriptInterface
    public void returnSegment(final String requestId, final byte[] segment) {
        executor.execute(() -> callback.onLoaded(requestId, segment));
    }

    @JavascriptInterface
    public void errorRequestSegment(final String requestId, final String errorMessage) {
        // Errors skip the executor and run on the calling thread, so an error can reach the
        // callback before earlier segment deliveries that are still queued.
        callback.onRequestError(requestId);
        Logger.e(this.getClass().getSimpleName(), errorMessage);
    }
}
