/*
 * Holds one loaded segment: its data bytes, an id parsed from hexadecimal text, and a Source
 * looked up by its constant name.
 */
package com.dorsaren.sdk.webview.model;

import com.dorsaren.sdk.events.Source;
import com.dorsaren.sdk.segments.SegmentId;

import java.util.Arrays;

public class Segment {
    private byte[] data;
    private SegmentId segmentId;
    private Source source;

    public Segment(String id, byte[] data, String source) {
        // The id is parsed as a long and then cast to int, so "ffffffff" (4294967295) becomes -1;
        // text that is not hexadecimal throws NumberFormatException.
        this.segmentId = new SegmentId((int) Long.parseLong(id, 16));

        this.data = data;

        // valueOf needs the exact constant name and otherwise throws IllegalArgumentException.
        this.source = Source.valueOf(source);
    }

    @Override
    public String toString() {
        return "Segment{" +
                "segmentId='" + segmentId + '\'' +
                ", data=" + Arrays.toString(data) +
                ", source=" + source +
                '}';
    }

    public byte[] getData() {
        return data;
    }

    public SegmentId getSegmentId() {
        return segmentId;
    }

    public Source getSource() {
        return source;
    }
}
