/*
 * Pairs a segment request with its buffer and tracks two independent close events, player and JS.
 * The buffer is closed by whichever event arrives second, and canRemove turns true only after
 * both.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.SegmentId
import com.dorsaren.core.internal.RequestInternal
import com.dorsaren.core.webview.segment_buffer.SegmentBuffer

internal data class SegmentRequestHolder(
    val requestInternal: RequestInternal,
    val segmentId: SegmentId,
    val segmentBuffer: SegmentBuffer
) {
    var isPlayerClosed = false
        private set

    private var jsClosed = false

    fun canRemove() = isPlayerClosed && jsClosed

    fun onPlayerClose() {
        if (jsClosed) segmentBuffer.close()
        isPlayerClosed = true
    }

    fun onJsClose() {
        if (isPlayerClosed) segmentBuffer.close()
        jsClosed = true
    }

    /**
     * Equality and hash use segmentId alone, replacing the data class defaults, so list removal
     * matches any holder with the same id.
     */
    override fun equals(other: Any?): Boolean {
        return other is SegmentRequestHolder && (this === other || segmentId == other.segmentId)
    }

    override fun hashCode(): Int {
        return segmentId.hashCode()
    }
}
