package valvovia

import android.content.Context
import ru.renritec.adsdk.sdk.internal.common.clazz.collections.MultiStringKeyHashMap
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.adevent.AdBreakEventTrackerImpl
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.adevent.internal.AudioTracker
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.adevent.internal.PlayPauseTracker
import ru.renritec.adsdk.sdk.internal.core.adsloader.loader.internal.adengine.internal.fsm.internal.adevent.internal.PositionTracker

class AdBreakTrackerHolder(
    private val breakTracker: AdBreakEventTrackerImpl,
    private val adId: Int,
    private val events: MultiStringKeyHashMap<Collection<String>>,
    private val errors: HashSet<String>,
    application: Context,
) {
    private var active: Boolean = false
    /**
     * The audio, play-pause and position trackers all report through trackEvents, so every event
     * reaches both the repository and analytics.
     */
    private val audioTracker = AudioTracker(
        player = breakTracker.player,
        onEvent = this::trackEvents,
        context = application
    )
    private val playPauseTracker = PlayPauseTracker(
        player = breakTracker.player,
        onEvent = this::trackEvents,
    )
    private val positionTracker = PositionTracker(this::trackEvents)

    fun trackEvents(event: String) {
        // Passes the collection registered under this event name, together with the name itself.
        breakTracker.eventRepository.trackEvents(events[event], event)
        // Analytics receives the event with this ad's id.
        breakTracker.analyticsHolder.trackAdEvent(event, adId)
    }
}
