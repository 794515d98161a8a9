/*
 * Sealed base for segment download messages, each carrying a type string; the Factory asks Moshi
 * for an adapter of this base type.
 */
package com.dorsaren.core.webview.messages.from_js

import com.squareup.moshi.Moshi
import okio.BufferedSource

public sealed class SegmentDownloadParams(
  public val type: String,
) : SegmentParams {
  public companion object Factory : MessageParamsFactory<SegmentDownloadParams> {
    override fun create(moshi: Moshi, source: BufferedSource): SegmentDownloadParams? =
      moshi.adapter(SegmentDownloadParams::class.java).fromJson(source)
  }
}
