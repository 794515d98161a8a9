/*
 * A single-method callback that receives the SegmentId of a segment being aborted.
 */
package com.dorsaren.core.webview

import com.dorsaren.core.SegmentId

internal interface OnAbortSegmentListener {
  fun onAbortSegment(segmentId: SegmentId)
}
