/*
 * Turns a segment result string into bytes, either by Base64-decoding it or by encoding its
 * characters as windows-1252, chosen by a case-insensitive type name; any other type, a failed
 * decode or an empty result ends in a SegmentDecodingException.
 */
package com.dorsaren.sdk.webview.decode;

import android.util.Base64;

import java.io.UnsupportedEncodingException;

public class SegmentResultDecoder {

    public byte[] decode(String segmentResult, String type) throws SegmentDecodingException {
        byte[] bytes = null;

        // A null type throws NullPointerException here rather than SegmentDecodingException.
        if (type.equalsIgnoreCase("Base64")) {
            try {
                bytes = Base64.decode(segmentResult, Base64.DEFAULT);
            } catch (IllegalArgumentException e) {
                // left as null, reported below
            }
        } else if (type.equalsIgnoreCase("windows-1252")) {
            try {
                bytes = segmentResult.getBytes("windows-1252");
            } catch (UnsupportedEncodingException e) {
                // left as null, reported below
            }
        }
        if (bytes == null || bytes.length == 0) {
            throw new SegmentDecodingException("Can`t decode result for type:" + type);
        }
        return bytes;
    }
}
