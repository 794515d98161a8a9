/*
 * Turns the JSON params of a message from the page into a typed MessageParams object, choosing the
 * factory by the message's method name. Each factory reads the params from an okio BufferedSource
 * with the shared Moshi instance. The method names form a fixed table, and a name that is not in
 * it fails rather than getting a default.
 */
package com.dorsaren.core.webview.messages

import com.squareup.moshi.Moshi
import com.dorsaren.core.webview.messages.from_js.BufferSizeGetParams
import com.dorsaren.core.webview.messages.from_js.ConfigMessageParams
import com.dorsaren.core.webview.messages.from_js.ConnectionIdParams
import com.dorsaren.core.webview.messages.from_js.MessageParams
import com.dorsaren.core.webview.messages.from_js.PeerConnectionParams
import com.dorsaren.core.webview.messages.from_js.PeeringModeResolveParams
import com.dorsaren.core.webview.messages.from_js.SegmentCloseParams
import com.dorsaren.core.webview.messages.from_js.SegmentDownloadParams
import com.dorsaren.core.webview.messages.from_js.SegmentPayloadParams
import com.dorsaren.core.webview.messages.from_js.SegmentPayloadRequestParams
import com.dorsaren.core.webview.messages.from_js.SegmentStatDetailsParams
import com.dorsaren.core.webview.messages.from_js.SegmentStatParams
import com.dorsaren.core.webview.messages.from_js.SegmentStatTotalsParams
import com.dorsaren.core.webview.params.SegmentOpenResolveResult

import java.io.IOException

import okio.BufferedSource

class JsMessagesParamsParser(
    private val moshi: Moshi,
) {

    /**
     * Some methods share one factory: segment.stat and segment.stat.upload both parse as
     * SegmentStatParams, and peer.open and peer.close both parse as PeerConnectionParams. A new
     * method needs an entry here, or parse rejects it.
     */
    private val parsersByMethod = mapOf(
        "config" to ConfigMessageParams.Factory,
        "bufferSize.get" to BufferSizeGetParams.Factory,
        "segment.close" to SegmentCloseParams.Factory,
        "segment.payload" to SegmentPayloadParams.Factory,
        "segment.payload.get" to SegmentPayloadRequestParams.Factory,
        "segment.stat" to SegmentStatParams.Factory,
        "segment.stat.upload" to SegmentStatParams.Factory,
        "segment.open" to SegmentOpenResolveResult.Factory,
        "segment.download" to SegmentDownloadParams.Factory,
        "segment.stat.totals" to SegmentStatTotalsParams.Factory,
        "segment.stat.details" to SegmentStatDetailsParams.Factory,
        "peeringMode.get" to PeeringModeResolveParams.Factory,
        "peer.open" to PeerConnectionParams.Factory,
        "peer.close" to PeerConnectionParams.Factory,
        "connectionId.get" to ConnectionIdParams.Factory,
    )

    /**
     * IOException comes from the factory reading the source. An unknown method throws
     * IllegalArgumentException instead, which is unchecked.
     */
    @Throws(IOException::class)
    fun parse(method: String, source: BufferedSource): MessageParams {
        val factory = parsersByMethod[method]
        // For example, "segment.open" picks SegmentOpenResolveResult.Factory, while a method
        // missing from the table finds no factory and throws.
        return factory?.create(moshi, source) ?: throw IllegalArgumentException("No parser for method $method")
    }
}
