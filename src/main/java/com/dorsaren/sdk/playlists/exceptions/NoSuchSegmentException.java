/*
 * Unchecked exception carrying the URI of a segment that was not found; handlers for
 * NullPointerException also catch it.
 */
package com.dorsaren.sdk.playlists.exceptions;

public class NoSuchSegmentException extends NullPointerException {

    private String segmentUri;

    public NoSuchSegmentException(String segmentUri) {
        this.segmentUri = segmentUri;
    }

    public NoSuchSegmentException(String message, String segmentUri) {
        super(message);
        this.segmentUri = segmentUri;
    }

    public String getSegmentUri() {
        return segmentUri;
    }

}
