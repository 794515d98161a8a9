/*
 * Adapts four receiver methods to one suspend one-argument function: kind 0 processes an analytics
 * event, kind 1 handles banner configs, kind 2 toggles a Segment destination and any other kind,
 * negative included, runs a startup-queue update.
 */
package valvovia

import com.segment.analytics.kotlin.core.System
import com.segment.analytics.kotlin.core.platform.plugins.SegmentDestination
import com.segment.analytics.kotlin.core.platform.plugins.StartupQueue
import kotlin.jvm.internal.AdaptedFunctionReference
import one.premier.features.player.statanalytics.base.SourceEvent
import one.premier.features.player.statanalytics.handheld.AnalyticsManager
import one.premier.features.showcases.core.presentationlayer.sections.banner.BannerSectionController

// Suspend function reference bound to its receiver; kind selects the referenced function.
class SuspendDispatchReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
    private val kind: Int
) : AdaptedFunctionReference(arity, receiver, owner, name, signature, flags), suspend (Any?) -> Any? {

    override suspend fun invoke(p1: Any?): Any? {
        when (kind) {
            // A receiver or argument of the wrong type fails the cast with ClassCastException.
            0 -> return (receiver as AnalyticsManager).processEvent(p1 as SourceEvent)
            1 -> return (receiver as BannerSectionController).handleCentrifugoBannerConfigs(p1 as List<*>)
            // These last two branches ignore any method result and return Unit.
            2 -> {
                (receiver as SegmentDestination).onEnableToggled(p1 as System)
                return Unit
            }
            else -> {
                (receiver as StartupQueue).runningUpdate(p1 as System)
                return Unit
            }
        }
    }
}
