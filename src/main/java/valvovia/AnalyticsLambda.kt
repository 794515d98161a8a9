/*
 * Builds, on each call, one of two objects for an Analytics instance: storage from its configured
 * provider when kind is 0, otherwise a Timeline.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import com.segment.analytics.kotlin.core.Analytics
import com.segment.analytics.kotlin.core.platform.Timeline

class AnalyticsLambda(private val analytics: Analytics, private val kind: Int) : () -> Any {
    override fun invoke(): Any {
        when (kind) {
            0 -> {
                val storageProvider = analytics.configuration.storageProvider
                // Throws if the configuration's application is null.
                return storageProvider.createStorage(analytics, analytics.configuration.application!!)
            }
            else -> {
                val timeline = Timeline()
                timeline.analytics = analytics
                return timeline
            }
        }
    }
}
