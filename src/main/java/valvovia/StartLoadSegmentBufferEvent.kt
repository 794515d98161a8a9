package valvovia

import com.dorsaren.core.SegmentId
import com.dorsaren.core.metrics.milestones.TimeMilestone

/**
 * Time from the first read of a segment buffer's stream to its end (MeasuringInputStream). The key
 * is the segment-buffer read key that the merged valvovia/MediaCommandResult gives for a segment id:
 * "SegmentBuffer.Read.<id>", so each segment is measured on its own.
 */
class StartLoadSegmentBufferEvent(private val segmentId: SegmentId) : TimeMilestone {
    override val key: String
        get() = "SegmentBuffer.Read.$segmentId"
}
