package com.dorsaren.core.webview.segment_buffer

import com.dorsaren.core.SegmentId
import java.io.IOException

/**
 * The segment's buffer was closed or released before the data arrived, so nobody reads it anymore.
 */
class ReadAbortException(
    segmentId: SegmentId,
) : IOException("Read of segment:$segmentId aborted")
