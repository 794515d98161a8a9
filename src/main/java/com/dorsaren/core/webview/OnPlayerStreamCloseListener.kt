/*
 * A single-method callback that receives a segment id and whether its player stream was fully
 * read.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.SegmentId

internal interface OnPlayerStreamCloseListener {
  fun onPlayerStreamClose(segmentId: SegmentId, isFullyRead: Boolean)
}
