package com.dorsaren.core.webview.messages.to_js

import com.dorsaren.core.webview.EmptyJson
import com.dorsaren.core.webview.JsMethods
import com.dorsaren.core.webview.NativeSendMessage

/**
 * Sends request to WebView to provide the current peering mode; JS resolves it by requestId.
 */
internal class RequestPeeringModeMessage(requestId: String) : NativeSendMessage(
	method = JsMethods.PEERING_MODE_GET,
	params = EmptyJson,
	requestId = requestId
)
