/*
 * Holds the id, url and timeout for one segment download; type is passed up to
 * SegmentDownloadParams.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass
import com.dorsaren.core.SegmentId

@JsonClass(generateAdapter = true)
internal class NodrSegmentDownloadParams(
    override val segmentId: SegmentId,
    type: String,
    val url: String,
    val timeout: Long,
) : SegmentDownloadParams(type)
