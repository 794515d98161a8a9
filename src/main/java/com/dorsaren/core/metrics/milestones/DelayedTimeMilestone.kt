package com.dorsaren.core.metrics.milestones

/**
 * A milestone that started earlier, at timestamp.
 */
interface DelayedTimeMilestone : TimeMilestone {
    val timestamp: Long
}
