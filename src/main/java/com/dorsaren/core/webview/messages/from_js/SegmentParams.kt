package com.dorsaren.core.webview.messages.from_js

import com.dorsaren.core.SegmentId

/**
 * Params that belong to one segment.
 */
interface SegmentParams : MessageParams {
    val segmentId: SegmentId
}
