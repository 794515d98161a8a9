/*
 * Measures elapsed time between paired start and stop calls for a milestone, matching them by the
 * milestone's key and sending the difference to the reporter.
 */
package com.dorsaren.core.metrics

import com.dorsaren.core.metrics.milestones.DelayedTimeMilestone
import com.dorsaren.core.metrics.milestones.TimeMilestone
import com.dorsaren.core.utils.Time
import java.util.concurrent.ConcurrentHashMap

class DefaultTimeMilestoneMeasurer(
    private val time: Time,
    private val reporter: TimeMilestoneReporter
) : TimeMilestoneMeasurer {

    private val startTimes = ConcurrentHashMap<String, Long>()

    override fun startMeasure(timeMilestone: TimeMilestone) {
        // Delayed milestones supply their own start timestamp instead of the current time.
        val startTime = if (timeMilestone is DelayedTimeMilestone) {
            timeMilestone.timestamp
        } else {
            time.now()
        }
        startTimes[timeMilestone.key] = startTime
    }

    override fun stopMeasure(timeMilestone: TimeMilestone) {
        // A stop with no matching start is ignored, and removing the key reports each start at
        // most once.
        val startTime = startTimes.remove(timeMilestone.key) ?: return
        val endTime = time.now()
        val elapsedTime = endTime - startTime

        reporter.report(timeMilestone, elapsedTime)
    }
}
