package com.dorsaren.core.metrics.milestones

/**
 * A measured span; start and stop with the same key belong together.
 */
interface TimeMilestone {
    val key: String
}
