/*
 * Provides a TimeMilestoneMeasurer that ignores every start and stop call, so nothing is timed or
 * reported.
 */
package com.dorsaren.core.metrics

import com.dorsaren.core.metrics.milestones.TimeMilestone

object DummyTimeMilestoneMeasurer : TimeMilestoneMeasurer {
    override fun startMeasure(timeMilestone: TimeMilestone) {
        // do nothing
    }

    override fun stopMeasure(timeMilestone: TimeMilestone) {
        // do nothing
    }
}
