/*
 * Describes the outcome of handling one request, tagged with its request id: no reply, one
 * message, a stream of messages, or an error message.
 */
package com.dorsaren.core.webview.handlers

import com.dorsaren.core.webview.NativeMessage
import kotlinx.coroutines.flow.Flow

sealed class HandlerResult(val requestId: String) {

    class Void(requestId: String) : HandlerResult(requestId)

    class Sync(requestId: String, val result: NativeMessage) : HandlerResult(requestId)

    class Async(requestId: String, val result: Flow<NativeMessage>) : HandlerResult(requestId)

    class Error(requestId: String, val error: NativeMessage) : HandlerResult(requestId)
}
