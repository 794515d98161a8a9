/*
 * Holds tracking state for one ad (adId) inside an ad break and wires audio, play/pause and
 * position trackers to one callback. Each tracker reports an event name to trackEvents. That
 * method passes the values stored for that name in events to the break's event tracker. It then
 * reports the name with adId to the break's analytics holder.
 */
package valvovia

import android.content.Context
import ru.renritec.adsdk.sdk.internal.common.clazz.collections.MultiStringKeyHashMap
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.adevent.AdBreakEventTrackerImpl
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.adevent.internal.AudioTracker
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.adevent.internal.PlayPauseTracker
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.adevent.internal.PositionTracker

internal class AdBreakTrackerHolder(
    val breakTracker: AdBreakEventTrackerImpl,
    private val adId: Int,
    private val events: MultiStringKeyHashMap<String>,
    val errors: HashSet<String>,
    application: Context,
) {
    private var active: Boolean = false

    /**
     * Set once the first valid position update has sent Impression and start.
     */
    var isVideoStartTracked: Boolean = false
    /**
     * Audio and play/pause trackers share the break's player; the position tracker gets only the
     * callback.
     */
    val audioTracker = AudioTracker(
        player = breakTracker.player,
        trackEvent = this::trackEvents,
        appContext = application
    )
    val playPauseTracker = PlayPauseTracker(
        player = breakTracker.player,
        trackEvent = this::trackEvents,
    )
    val positionTracker = PositionTracker(this::trackEvents)

    fun trackEvents(event: String) {
        // The raw name goes along with its looked-up values, so one key both selects and labels
        // the event.
        breakTracker.eventTracker.trackEvents(events[event], event)
        breakTracker.analyticsHolder.trackAdEvent(event, adId)
    }
}
