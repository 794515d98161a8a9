/*
 * Accepts a segment only when its URI path ends in one of five media extensions.
 */
package com.dorsaren.sdk.webview;

import com.dorsaren.sdk.interfaces.SegmentAcceptor;
import com.dorsaren.sdk.model.Segment;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DefaultSegmentAcceptor implements SegmentAcceptor {
    /**
     * Case-sensitive and anchored to the end of the path, so /v/seg1.ts matches but seg1.TS does
     * not.
     */
    private final Pattern segmentExtensionPattern = Pattern
            .compile("\\.ts$|\\.m4v$|\\.m4a$|\\.m4s$|\\.mp4$");

    @Override
    public boolean acceptSegment(Segment segment) {
        try {
            String segmentPath = segment.getSegmentUri().getPath();
            Matcher matcher = segmentExtensionPattern.matcher(segmentPath);

            return matcher.find();
        } catch (Exception e) {
            e.getLocalizedMessage();
        }
        // Reached only when evaluation throws, for example on a null URI, and the segment is then
        // rejected.
        return false;
    }
}
