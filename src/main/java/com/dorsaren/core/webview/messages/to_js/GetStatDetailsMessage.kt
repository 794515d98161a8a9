package com.dorsaren.core.webview.messages.to_js

import com.dorsaren.core.webview.EmptyJson
import com.dorsaren.core.webview.NativeSendMessage

/**
 * Sends request to WebView to provide details statistics.
 */
internal class GetStatDetailsMessage(requestId: String) : NativeSendMessage(
	method = "segment.stat.details",
	params = EmptyJson,
	requestId = requestId
)
