// Stand-in for a piece of the Teleport P2P SDK (com.dorsaren.sdk), which no registry serves and the tree lacks.
// Receives the outcome of a segment request made through the WebView (SegmentLoadInterface).
package com.dorsaren.sdk.webview;

public interface LoadedCallback {
    void onLoaded(String requestId, byte[] segment);

    void onRequestError(String requestId);
}
