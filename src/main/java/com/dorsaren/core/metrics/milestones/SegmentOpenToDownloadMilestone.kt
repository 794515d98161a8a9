/*
 * A delayed milestone keyed per segment, whose start time is the given timestamp, which defaults
 * to 0.
 */
package com.dorsaren.core.metrics.milestones

import com.dorsaren.core.SegmentId

internal class SegmentOpenToDownloadMilestone(
    private val segmentId: SegmentId,
    override val timestamp: Long = 0L
) : DelayedTimeMilestone {
    override val key: String
        get() = "Segment.Open.Download.$segmentId"
}
