/*
 * Abstract base holding the request id that every subclass message carries.
 */
package com.dorsaren.core.webview

abstract class JsReceiveMessage(
    val requestId: String,
)
