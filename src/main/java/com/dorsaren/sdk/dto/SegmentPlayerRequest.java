/*
 * Describes a player request for one media segment. It carries the segment and headers filtered by
 * HttpUtils.filterHeaders, taken either from a plain map with method GET or from a NanoHTTPD
 * session with that session's method.
 */
package com.dorsaren.sdk.dto;

import com.dorsaren.sdk.model.Segment;
import com.dorsaren.sdk.utils.HttpUtils;

import fi.iki.elonen.NanoHTTPD;

import java.util.Map;

public class SegmentPlayerRequest extends PlayerRequest {

    private final Segment segment;

    public SegmentPlayerRequest(Segment segment, Map<String, String> headers) {
        super(HttpUtils.filterHeaders(headers), "GET");
        this.segment = segment;
    }

    public SegmentPlayerRequest(Segment segment, NanoHTTPD.IHTTPSession session) {
        super(HttpUtils.filterHeaders(session.getHeaders()), session.getMethod().name());
        this.segment = segment;
    }

    public Segment getSegment() {
        return segment;
    }

    @Override
    public String getTag() {
        // The segment URI string serves as the request tag, so two requests for the same URI share
        // a tag.
        return getSegment().getSegmentUri().toString();
    }

    @Override
    public String toString() {
        // A segment whose type is null makes name() throw here.
        return "SegmentPlayerRequest(url: " + getSegment().getSegmentUri() + " quality:" + getSegment().getQuality() + " type:" + getSegment().getType().name() + ")";
    }
}
