package com.dorsaren.core.webview.messages.to_js

import com.dorsaren.core.webview.EmptyJson
import com.dorsaren.core.webview.NativeSendMessage

/**
 * Sends notification to WebView that the player is buffering. No reply is expected, so the
 * request id is empty.
 */
internal class BufferingMessage : NativeSendMessage(
	method = "buffering",
	params = EmptyJson,
	requestId = ""
)
