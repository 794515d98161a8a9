/*
 * JavaScript bridge that decides whether a segment may be loaded through peering. It resolves the
 * request id through the shared request map and then delegates to the segment acceptor.
 */
package com.dorsaren.sdk.webview.interfaces;

import android.webkit.JavascriptInterface;

import com.dorsaren.sdk.interfaces.SegmentAcceptor;
import com.dorsaren.sdk.model.JsRequest;
import com.dorsaren.sdk.model.Segment;

import java.util.concurrent.ConcurrentHashMap;

/**
 * WebView JavascriptInterface for check, is peering activated for current segment
 */
public class SegmentAcceptorInterface {
    public ConcurrentHashMap<String, JsRequest> jsRequests;
    public SegmentAcceptor segmentAcceptor;

    public SegmentAcceptorInterface(final ConcurrentHashMap<String, JsRequest> jsRequests, final SegmentAcceptor acceptor) {
        this.jsRequests = jsRequests;
        this.segmentAcceptor = acceptor;
    }

    @JavascriptInterface
    public boolean acceptSegment(final String requestId) {
        // No guard is placed on the map lookup. An id that is not in the map makes get() return
        // null, and the call then throws NullPointerException back to the bridge instead of
        // returning false.
        Segment segment = jsRequests.get(requestId).playerRequest.getSegment();
        // A null segment or a missing acceptor means the segment is declined.
        if (segment != null && segmentAcceptor != null) {
            return segmentAcceptor.acceptSegment(segment);
        }

        return false;
    }
}
