/*
 * Builds a CDN segment download milestone key from the segment id's string form.
 */
package com.dorsaren.core.metrics.milestones

import com.dorsaren.core.SegmentId

internal class SegmentDownloadCdnMilestone(private val segmentId: SegmentId) : TimeMilestone {
    override val key: String
        get() = "Segment.Download.CDN.${segmentId}"
}
