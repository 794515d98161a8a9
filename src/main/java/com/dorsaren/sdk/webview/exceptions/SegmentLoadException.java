/*
 * An IOException that also carries the URL of the segment whose load failed; each of the three
 * constructors takes that URL, and getSegmentUrl returns it.
 */
package com.dorsaren.sdk.webview.exceptions;

import java.io.IOException;

public class SegmentLoadException extends IOException {
    String segmentUrl;

    public SegmentLoadException(String segmentUrl){
        this.segmentUrl = segmentUrl;
    }

    public SegmentLoadException(String message, String segmentUrl) {
        super(message);
        this.segmentUrl = segmentUrl;
    }

    public SegmentLoadException(String message, Throwable cause, String segmentUrl) {
        super(message, cause);
        this.segmentUrl = segmentUrl;
    }

    public String getSegmentUrl() {
        return segmentUrl;
    }

}
