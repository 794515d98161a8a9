/*
 * Holds constant texts naming the states in which a request is not handled: WebView not started or
 * not configured, no acceptor, or SDK released.
 */
package com.dorsaren.core.webview

internal object UnprocessedReasons {

    const val WEBVIEW_IS_NOT_STARTED = "WebView is not started."
    const val WEBVIEW_CONFIG_IS_NOT_RECEIVED = "WebView started but config is not received."
    const val ACCEPTORS_NOT_ACCEPT = "\"SegmentAcceptor\" or \"ManifestAcceptor\" not accept " +
        "this request."
    const val SDK_RELEASED = "TeleportSDK already released. Cannot use TeleportSDK " +
            "after TeleportApi.release() called."
}
