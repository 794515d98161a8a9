/*
 * Names the segment whose payload is requested, with a ws flag that is false when the constructor
 * is called without it; the Factory decodes a JSON source through Moshi's adapter for this class.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.SegmentId
import okio.BufferedSource

@JsonClass(generateAdapter = true)
public data class SegmentPayloadRequestParams(
  override val segmentId: SegmentId,
  public val ws: Boolean = false,
) : SegmentParams {
  public companion object Factory : MessageParamsFactory<SegmentPayloadRequestParams> {
    override fun create(moshi: Moshi, source: BufferedSource): SegmentPayloadRequestParams? =
      moshi.adapter(SegmentPayloadRequestParams::class.java).fromJson(source)
  }
}
