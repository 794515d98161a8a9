package com.dorsaren.core.metrics

import com.dorsaren.core.metrics.milestones.TimeMilestone

interface TimeMilestoneReporter {
    fun report(timeMilestone: TimeMilestone, time: Long)
}
