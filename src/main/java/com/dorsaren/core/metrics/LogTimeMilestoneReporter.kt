/*
 * Reports each measurement as a debug log entry of the form key:time, built inside the log lambda.
 */
package com.dorsaren.core.metrics

import com.dorsaren.core.metrics.milestones.TimeMilestone
import com.dorsaren.core.utils.Log

object LogTimeMilestoneReporter : TimeMilestoneReporter {

    override fun report(timeMilestone: TimeMilestone, time: Long) {
        Log.d {
            "${timeMilestone.key}:$time"
        }
    }
}
