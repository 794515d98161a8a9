/*
 * JavaScript bridge that looks up a pending request by id in the shared request map, asks the
 * quality getter about its segment, and returns the answer as an enum ordinal.
 */
package com.dorsaren.sdk.webview.interfaces;

import android.webkit.JavascriptInterface;

import com.dorsaren.sdk.interfaces.QualityGetter;
import com.dorsaren.sdk.model.JsRequest;
import com.dorsaren.sdk.model.Quality;
import com.dorsaren.sdk.model.Segment;

import java.util.concurrent.ConcurrentHashMap;

public class QualityGetterInterface {
    public ConcurrentHashMap<String, JsRequest> jsRequests;
    public QualityGetter qualityGetter;

    public QualityGetterInterface(final ConcurrentHashMap<String, JsRequest> requests, final QualityGetter getter) {
        this.jsRequests = requests;
        this.qualityGetter = getter;
    }

    @JavascriptInterface
    public int getQuality(final String requestId) {
        // One catch block covers several cases: an unknown id, a request with no player request, a
        // missing getter, or a getter that returns null. Each of them yields the ordinal of
        // Quality.Unknown.
        try {
            Segment segment = jsRequests.get(requestId).playerRequest.getSegment();
            return qualityGetter.getQuality(segment).ordinal();
        } catch (NullPointerException exc) {
            return Quality.Unknown.ordinal();
        }
    }
}
