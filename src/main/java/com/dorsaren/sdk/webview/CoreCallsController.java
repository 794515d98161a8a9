/*
 * Bridges a WebView's JavaScript to native code: the constructor exposes this object to page
 * scripts as CoreBridge and sets up a single-thread executor, while execute queues control calls
 * in calls. Callbacks such as segmentAcceptor and manifestAcceptor are public fields left unset
 * here, and requests maps string keys to JsRequest objects.
 */
package com.dorsaren.sdk.webview;

import android.os.Handler;
import android.webkit.WebView;

import com.dorsaren.sdk.events.TeleportEvents;
import com.dorsaren.sdk.interfaces.ManifestAcceptor;
import com.dorsaren.sdk.interfaces.QualityGetter;
import com.dorsaren.sdk.interfaces.SegmentAcceptor;
import com.dorsaren.sdk.interfaces.StatsCallback;
import com.dorsaren.sdk.interfaces.UrlCleaner;
import com.dorsaren.sdk.model.JsRequest;
import com.dorsaren.sdk.webview.model.call.CallType;
import com.dorsaren.sdk.webview.model.call.JSCall;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class CoreCallsController {

    public final WebView webView;
    public final LinkedList<JSCall> calls;
    public final Handler handler;
    public ConcurrentHashMap<String, JsRequest> requests = new ConcurrentHashMap<>();

    public SegmentAcceptor segmentAcceptor;
    public ManifestAcceptor manifestAcceptor;
    public UrlCleaner urlCleaner;
    public QualityGetter qualityGetter;
    public StatsCallback statsCallback;

    public final ExecutorService executor;

    public TeleportEvents events;

    /**
     * Runs addJavascriptInterface, so it must be called on the WebView's thread, and page scripts
     * see CoreBridge only after the next page load.
     */
    public CoreCallsController(WebView webView, Handler handler) {
        new DefaultSegmentAcceptor();
        this.executor = Executors.newSingleThreadExecutor();
        this.webView = webView;
        this.calls = new LinkedList<>();
        this.handler = handler;

        webView.addJavascriptInterface(this, "CoreBridge");
    }

    /**
     * Only CONTROL_CALL is appended to calls; any other type is dropped.
     */
    public final void execute(final JSCall jsCall) {
        CallType type = jsCall.type;
        if (type == CallType.SEGMENT_CALL) {
            // segment calls are not queued
        } else if (type == CallType.CONTROL_CALL) {
            calls.size();
            calls.add(jsCall);
        }
    }
}
