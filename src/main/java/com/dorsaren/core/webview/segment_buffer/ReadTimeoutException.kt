/*
 * IOException raised when a segment could not be obtained within the given timeout.
 */
package com.dorsaren.core.webview.segment_buffer

import com.dorsaren.core.SegmentId
import java.io.IOException

class ReadTimeoutException(
    segmentId: SegmentId,
    timeout: Long,
) : IOException("Failed get segment:$segmentId by timeout: $timeout")
