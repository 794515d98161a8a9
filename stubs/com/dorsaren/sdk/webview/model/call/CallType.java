// Stand-in for a piece of the Teleport P2P SDK (com.dorsaren.sdk), which no registry serves and the tree lacks.
// The kind of a JavaScript call: CoreCallsController routes segment calls and control calls apart.
package com.dorsaren.sdk.webview.model.call;

public enum CallType {
    SEGMENT_CALL,
    CONTROL_CALL
}
