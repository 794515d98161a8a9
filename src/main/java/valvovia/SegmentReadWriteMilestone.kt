/*
 * Defines a time milestone whose key is a fixed prefix followed by the segment id's string form.
 */
package valvovia

import com.dorsaren.core.SegmentId
import com.dorsaren.core.metrics.milestones.TimeMilestone

class SegmentReadWriteMilestone(private val segmentId: SegmentId) : TimeMilestone {
    override val key: String
        get() = "SegmentBuffer.ReadWrite.Difference:${segmentId}"
}
