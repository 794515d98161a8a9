/*
 * Keeps native requests by request id so replies from the page can be matched to them. Entries are
 * not removed here, and a repeated id replaces the earlier context.
 */
package com.dorsaren.core.webview.messages

import com.dorsaren.core.webview.JsRawResolveMessage

import java.util.concurrent.ConcurrentHashMap

internal class MessagesResolver {

    private val contexts = ConcurrentHashMap<String, SendMessageContext>()

    fun registerMessageContext(context: SendMessageContext) {
        contexts[context.message.requestId] = context
    }

    fun resolveContext(rawResolveMessage: JsRawResolveMessage): SendMessageContext? {
        return contexts[rawResolveMessage.requestId]
    }
}
