package com.dorsaren.core.webview

import com.dorsaren.core.webview.messages.from_js.MessageParams

/**
 * A message from the page with its params already parsed.
 */
internal interface JsMessage {
    val method: String
    val requestId: String
    val params: MessageParams
}
