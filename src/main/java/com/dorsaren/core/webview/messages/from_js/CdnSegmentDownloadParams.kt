/*
 * Carries a segment id and URL for a CDN download and hands the type string up to
 * SegmentDownloadParams; its JSON adapter is generated.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass
import com.dorsaren.core.SegmentId

@JsonClass(generateAdapter = true)
internal class CdnSegmentDownloadParams(
    override val segmentId: SegmentId,
    type: String,
    val url: String
) : SegmentDownloadParams(type) {

    override fun toString(): String =
        "CdnSegmentDownloadParams(\"segmentId\":$segmentId, \"url\":$url)"
}
