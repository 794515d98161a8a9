/*
 * Holds a segment id together with a payload string and the name of its encoding, all three
 * required; the Factory decodes one from a byte source through Moshi's adapter for this class.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.SegmentId
import okio.BufferedSource

@JsonClass(generateAdapter = true)
public data class SegmentPayloadParams(
  override val segmentId: SegmentId,
  public val payload: String,
  public val encoding: String,
) : SegmentParams {
  public companion object Factory : MessageParamsFactory<SegmentPayloadParams> {
    override fun create(moshi: Moshi, source: BufferedSource): SegmentPayloadParams? =
      moshi.adapter(SegmentPayloadParams::class.java).fromJson(source)
  }
}
