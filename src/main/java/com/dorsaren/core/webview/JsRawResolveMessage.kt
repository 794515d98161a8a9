/*
 * A resolve reply from the script that keeps its params as unparsed JSON text next to the request
 * id it answers.
 */
package com.dorsaren.core.webview

import okio.Buffer
import okio.BufferedSource

internal class JsRawResolveMessage(
    requestId: String,
    val params: JsonValue
) : RawJsMessage(requestId) {
    /**
     * Each call wraps the stored text in a new Buffer, so every returned source can be read from
     * the start.
     */
    override fun toParamsSource(): BufferedSource {
        return Buffer().apply {
            writeUtf8(params.rawJson)
        }
    }

    override fun toString(): String {
        return StringBuilder("JsResolveMessage(")
            .append("requestId:").append(requestId)
            .append(", params:").append(params)
            .append(")")
            .toString()
    }
}
