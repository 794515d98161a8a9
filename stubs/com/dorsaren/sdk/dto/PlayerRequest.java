// Stand-in for a piece of the Teleport P2P SDK (com.dorsaren.sdk), which no registry serves and the tree lacks:
// a request the player made to the SDK's local server: its HTTP headers and method, and a tag that
// identifies it (SegmentPlayerRequest uses the segment's URI; LoadingResultsHolder keys results by it).
package com.dorsaren.sdk.dto;

import java.util.Map;

public abstract class PlayerRequest {
    private final Map<String, String> headers;
    private final String method;

    protected PlayerRequest(Map<String, String> headers, String method) {
        this.headers = headers;
        this.method = method;
    }

    public Map<String, String> getHeaders() {
        return headers;
    }

    public String getMethod() {
        return method;
    }

    public abstract String getTag();
}
