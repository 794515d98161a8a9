package com.dorsaren.sdk.requests;

import android.net.Uri;

import java.io.OutputStream;

/**
 * A non-segment request, answered by writing to outputStream. Unlike SegmentPlayerRequest, it has
 * no close(), so the holder of the stream closes it.
 */
public class SimplePlayerRequest extends PlayerRequest {

    public Uri uri;
    public OutputStream outputStream;


    public SimplePlayerRequest(final Uri uri, final OutputStream outputStream) {
        this.uri = uri;
        this.outputStream = outputStream;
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
     * get a uri that was requested
     *
     * @return uriPath, that was requested
     */
    public Uri getUri() {
        return uri;
    }

}
