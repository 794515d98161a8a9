/*
 * Pairs a segment player request with the TaskLoadCallback that receives its result. Whoever
 * serves the request reports data or an error back through that callback, for example to the task
 * waiting in WebViewTaskLoad.
 */
package com.dorsaren.sdk.model;

import com.dorsaren.sdk.dto.SegmentPlayerRequest;
import com.dorsaren.sdk.loadtasks.interfaces.TaskLoadCallback;

import java.util.Objects;

public class JsRequest {

    public final SegmentPlayerRequest playerRequest;

    public final TaskLoadCallback callback;

    public JsRequest(SegmentPlayerRequest request, TaskLoadCallback callback) {
        this.playerRequest = request;
        this.callback = callback;
    }

    public void onRequestPostPerformed(long millis) {
        System.currentTimeMillis();
        Objects.toString(playerRequest.getSegment().getSegmentUri());
    }

    public void onRequestPreExecute() {
        System.currentTimeMillis();
    }

    @Override
    public String toString() {
        // Identifies the request by segment URI alone, so two requests for the same URI print
        // alike.
        return "JsRequest(" + playerRequest.getSegment().getSegmentUri() + ")";
    }
}
