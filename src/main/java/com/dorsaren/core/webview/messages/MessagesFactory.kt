/*
 * Converts raw page messages into typed JsMessage objects. Send messages are parsed by their own
 * method name. Resolve messages are first matched through MessagesResolver to the native request
 * they answer, then parsed by that request's method.
 */
package com.dorsaren.core.webview.messages

import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.JsMessage
import com.dorsaren.core.webview.JsRawResolveMessage
import com.dorsaren.core.webview.JsRawSendMessage
import com.dorsaren.core.webview.JsResolveMessage
import com.dorsaren.core.webview.JsSendMessage
import com.dorsaren.core.webview.RawJsMessage

internal class MessagesFactory(
    moshi: Moshi,
    private val resolver: MessagesResolver,
) {

    private val paramsParser = JsMessagesParamsParser(moshi)

    /**
     * Any failure, including an unknown method or a missing context, surfaces as
     * MessageParsingException holding the raw message.
     */
    @Throws(MessageParsingException::class)
    fun create(rawMessage: RawJsMessage): JsMessage? {
        return try {
            parseMessage(rawMessage)
        } catch (ex: Exception) {
            throw MessageParsingException(rawMessage, ex)
        }
    }

    private fun parseMessage(message: RawJsMessage): JsMessage? {
        return when (message) {
            is JsRawSendMessage -> JsSendMessage(
                method = message.method,
                requestId = message.requestId,
                params = paramsParser.parse(message.method, message.toParamsSource()),
            )
            is JsRawResolveMessage -> {
                // The params are parsed with the method of the native message stored under the
                // same requestId.
                val context = resolver.resolveContext(message)
                    ?: error("No context for resolving message: $message")
                JsResolveMessage(
                    context = context,
                    params = paramsParser.parse(context.message.method, message.toParamsSource()),
                )
            }
        }
    }
}
