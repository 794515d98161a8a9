/*
 * Holds the segment id of a close message; the Factory decodes one from a byte source through
 * Moshi's adapter for this class and returns whatever that adapter returns.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import com.dorsaren.core.SegmentId
import okio.BufferedSource

@JsonClass(generateAdapter = true)
public data class SegmentCloseParams(
  override val segmentId: SegmentId,
) : TerminalParams {
  public companion object Factory : MessageParamsFactory<SegmentCloseParams> {
    override fun create(moshi: Moshi, source: BufferedSource): SegmentCloseParams? =
      moshi.adapter(SegmentCloseParams::class.java).fromJson(source)
  }
}
