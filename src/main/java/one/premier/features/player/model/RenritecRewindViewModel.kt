/*
 * Rewind view model with a fixed step that reports each directional rewind to the analytics event
 * bus before handing it to the base class.
 */
package one.premier.features.player.model

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi

import one.premier.features.player.analytics.common.eventbus.AnalyticsPlayerEventBus
import one.premier.features.player.analytics.common.eventbus.PremierPlayerEvent

import org.koin.java.KoinJavaComponent.getKoin

import ru.renritec.player.mediasession.MediaSessionPlayer
import ru.renritec.player.ui.rewind.common.viewmodel.RewindViewModel

@OptIn(UnstableApi::class)
open class RenritecRewindViewModel(
    player: MediaSessionPlayer,
    private val rewindMs: Long = 10000L,
    rewindVisibleTimeMs: Long = 1000L,
) : RewindViewModel(
    player,
    rewindVisibleTimeMs,
) {

    /**
     * Resolved lazily from Koin on first access, so the dependency must be registered before any
     * rewind is processed.
     */
    private val eventBus: AnalyticsPlayerEventBus by getKoin().inject()

    override val backwardMs: Long
        get() = -rewindMs

    override val forwardMs: Long
        get() = rewindMs

    override fun processRewind(
        rewindDirection: RewindDirection,
        isContinuous: Boolean,
    ) {
        if (rewindDirection != RewindDirection.None) {
            // Sent before the super call, so contentPosition is read before the base class handles
            // the rewind; the boolean is true only for Forward.
            eventBus.sendEvent(
                PremierPlayerEvent.RewindDoubleClick(
                    rewindDirection == RewindDirection.Forward,
                    rewindMs,
                    player.contentPosition,
                )
            )
        }
        super.processRewind(rewindDirection, isContinuous)
    }
}
