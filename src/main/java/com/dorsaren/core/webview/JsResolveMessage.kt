/*
 * A resolve message with parsed params that takes its method and requestId from the original
 * message in its SendMessageContext, read anew on each access.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.webview.messages.SendMessageContext
import com.dorsaren.core.webview.messages.from_js.MessageParams

internal class JsResolveMessage internal constructor(
  val context: SendMessageContext,
  override val params: MessageParams
) : JsMessage {
  override val method: String
    get() = context.message.method
  override val requestId: String
    get() = context.message.requestId
}
