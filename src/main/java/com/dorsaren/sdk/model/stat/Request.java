/*
 * Immutable description of one requested media segment: buffer size, duration, quality level,
 * SegmentType, and separate uri and url strings, all fixed by the constructor and read through
 * getters.
 */
package com.dorsaren.sdk.model.stat;

import com.dorsaren.sdk.model.SegmentType;

public class Request {

    private float bufferSize;
    private float duration;
    private int quality;
    private SegmentType type;
    private String uri;
    private String url;

    /**
     * Values are stored without checks, so a null type, uri or url is kept and shows up as null in
     * toString.
     */
    public Request(float bufferSize, float duration, int quality, SegmentType type, String uri, String url) {
        this.bufferSize = bufferSize;
        this.duration = duration;
        this.quality = quality;
        this.type = type;
        this.uri = uri;
        this.url = url;
    }

    @Override
    public String toString() {
        // The uri and url are wrapped in single quotes so that an empty string stays visible in
        // log output.
        return "Request{" +
                "bufferSize=" + bufferSize +
                ", duration=" + duration +
                ", quality=" + quality +
                ", type=" + type +
                ", uri='" + uri + '\'' +
                ", url='" + url + '\'' +
                '}';
    }

    public float getBufferSize() {
        return bufferSize;
    }

    public float getDuration() {
        return duration;
    }

    public int getQuality() {
        return quality;
    }

    public SegmentType getType() {
        return type;
    }

    public String getUri() {
        return uri;
    }

    public String getUrl() {
        return url;
    }
}
