/*
 * Builds a NODR segment download milestone key from the segment id's string form.
 */
package com.dorsaren.core.metrics.milestones

import com.dorsaren.core.SegmentId

internal class SegmentDownloadNodrMilestone(private val segmentId: SegmentId) : TimeMilestone {
    override val key: String
        get() = "Segment.Download.NODR.${segmentId}"
}
