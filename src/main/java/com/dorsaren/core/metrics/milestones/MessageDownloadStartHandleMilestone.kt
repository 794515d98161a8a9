/*
 * Builds a milestone key from the request id, giving each request its own timing entry.
 */
package com.dorsaren.core.metrics.milestones

internal class MessageDownloadStartHandleMilestone(
    private val requestId: String
) : TimeMilestone {
    override val key: String
        get() = "Message.Download.StartHandle.$requestId"
}
