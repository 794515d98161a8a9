package com.dorsaren.core.webview.messages.to_js

import com.dorsaren.core.webview.EmptyJson
import com.dorsaren.core.webview.NativeSendMessage

/**
 * Sends request to WebView to provide total statistics.
 */
internal class GetStatTotalsMessage(requestId: String) : NativeSendMessage(
	method = "segment.stat.totals",
	params = EmptyJson,
	requestId = requestId
)
