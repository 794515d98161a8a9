/*
 * A send message from the script that holds the method name, the request id and the params as
 * unparsed JSON text.
 */
package com.dorsaren.core.webview

import okio.Buffer
import okio.BufferedSource

internal class JsRawSendMessage(
    val method: String,
    val params: JsonValue,
    requestId: String
) : RawJsMessage(requestId) {
    /**
     * Builds a new UTF-8 Buffer on each call, so reading one source leaves the stored JSON intact.
     */
    override fun toParamsSource(): BufferedSource {
        return Buffer().apply {
            writeUtf8(params.rawJson)
        }
    }

    /**
     * The printed form includes the full raw params JSON.
     */
    override fun toString(): String {
        return StringBuilder("JsSendMessage(")
            .append("method:").append(method)
            .append(", requestId:").append(requestId)
            .append(", params:").append(params)
            .append(")")
            .toString()
    }
}
