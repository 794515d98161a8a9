/*
 * The sealed base of unparsed messages, each with a request id and its params exposed as a byte
 * source.
 */
package com.dorsaren.core.webview

import okio.BufferedSource

sealed class RawJsMessage(val requestId: String) {
    abstract fun toParamsSource(): BufferedSource
}
