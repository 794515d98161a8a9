package com.dorsaren.core.webview.messages.to_js

import com.dorsaren.core.webview.EmptyJson
import com.dorsaren.core.webview.NativeSendMessage

/**
 * Sends request to WebView to provide connection id.
 */
internal class GetConnectionIdMessage(requestId: String) : NativeSendMessage(
	method = "connectionId.get",
	params = EmptyJson,
	requestId = requestId
)
