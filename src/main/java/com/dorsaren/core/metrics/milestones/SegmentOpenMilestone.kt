/*
 * Keys segment-open milestones by the URL path alone, without host or query.
 */
package com.dorsaren.core.metrics.milestones

import android.net.Uri

internal class SegmentOpenMilestone(val segmentUrl: Uri) : TimeMilestone {
    override val key: String
        get() = "Segment.Open.${segmentUrl.path}"
}
