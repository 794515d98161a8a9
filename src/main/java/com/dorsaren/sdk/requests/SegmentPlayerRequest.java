package com.dorsaren.sdk.requests;

import com.dorsaren.sdk.model.Segment;

import java.io.IOException;
import java.io.OutputStream;

/**
 * Segment request from player
 */
public class SegmentPlayerRequest extends PlayerRequest {

    /**
     * Segment data
     */
    public Segment segment;
    /**
     * Data stream for response
     */
    public OutputStream outputStream;

    /**
     * outputStream may be null; close() allows for it.
     */
    public SegmentPlayerRequest(final Segment segment, final OutputStream outputStream) {
        this.segment = segment;
        this.outputStream = outputStream;
    }


    /**
     * Safe to call with no stream. Whoever ends the request calls this, because nothing else in
     * this class closes the stream.
     */
    public void close() throws IOException {
        if (outputStream != null) {
            outputStream.close();
        }
    }

    /**
     * get OutputStream
     *
     * @return a stream that will be sent in response.
     */
    public OutputStream getOutputStream() {
        return outputStream;
    }

    /**
     * get a segment that was requested
     *
     * @return segment, that was requested
     */
    public Segment getSegment() {
        return segment;
    }
}
