// Stand-in for a piece of the Teleport P2P SDK (com.dorsaren.sdk), which no registry serves and the tree lacks.
// Thrown by SegmentResultDecoder when a segment result can't be decoded.
package com.dorsaren.sdk.webview.decode;

public class SegmentDecodingException extends Exception {
    public SegmentDecodingException(String message) {
        super(message);
    }
}
