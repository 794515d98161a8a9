/*
 * Adds analytics to the play/pause view model: each play or pause click first runs the base
 * handling, then publishes PlayPauseChangedByUser on the event bus, with isResumed true for play
 * and false for pause.
 */
package one.premier.features.player.model

import one.premier.features.player.analytics.common.eventbus.AnalyticsPlayerEventBus
import one.premier.features.player.analytics.common.eventbus.PremierPlayerEvent
import org.koin.java.KoinJavaComponent.getKoin
import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.ui.playpause.renritec.RenritecPlayPauseViewModel

class AnalyticsPlayPauseViewModel(player: MediaSessionPlayer) : RenritecPlayPauseViewModel(player) {
    /**
     * Koin's inject is lazy, so the bus is looked up on first use (the first click), not at
     * construction.
     */
    private val eventBus: AnalyticsPlayerEventBus by getKoin().inject()

    override fun onPauseClicked() {
        super.onPauseClicked()
        eventBus.sendEvent(PremierPlayerEvent.PlayPauseChangedByUser(isResumed = false))
    }

    override fun onPlayClicked() {
        super.onPlayClicked()
        eventBus.sendEvent(PremierPlayerEvent.PlayPauseChangedByUser(isResumed = true))
    }
}
