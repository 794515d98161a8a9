/*
 * Sets the contract for tracking one ad break at a time. startTracking hands over the break's
 * event map and error set. Position, player size, MRC and click callbacks then report progress,
 * and stopTracking ends the break with one of the StopReason codes.
 */
package ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.adevent

import androidx.annotation.IntDef

import java.util.HashSet

import ru.renritec.adsdk.api.ui.model.MrcEvent
import ru.renritec.adsdk.sdk.internal.common.clazz.collections.MultiStringKeyHashMap
import ru.renritec.adsdk.sdk.internal.common.clazz.lightweight.index.AdBreakIndex

internal interface AdBreakEventTracker {
    fun startTracking(
        adBreakIndex: AdBreakIndex,
        events: MultiStringKeyHashMap<String>,
        errors: HashSet<String>
    )

    /**
     * position and duration arrive unchecked; the implementation ignores negative positions and
     * durations of zero or less.
     */
    fun onAdPositionChanged(position: Long, duration: Long)
    fun onPlayerCollapsed()
    fun onPlayerExpanded()
    fun onMrcEvent(mrcEvent: MrcEvent)
    fun onAdClicked()

    fun stopTracking(@StopReason reason: Int)

    @IntDef(
        value = [
            StopReason.PLAYED,
            StopReason.SKIPPED,
            StopReason.FAILED,
            StopReason.FREEZE,
            StopReason.VIDEO_INTERRUPTED,
        ]
    )
    @Retention(AnnotationRetention.SOURCE)
    annotation class StopReason {
        companion object {
            const val PLAYED = 0
            const val SKIPPED = 1
            const val FAILED = 2
            const val FREEZE = 3
            const val VIDEO_INTERRUPTED = 4
        }
    }
}
