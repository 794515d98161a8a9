/*
 * Bundles the player's callbacks into one value, so a caller sets only the ones it needs by named
 * argument. Listeners with an Empty default are never null and can be called directly, while the
 * nullable ones default to null and need a check before use.
 */
package ru.welsavia.channelone.tv1player.player

import ru.welsavia.channelone.tv1player.ad.AdClickListener
import ru.welsavia.channelone.tv1player.cast.ChromeCastStreamListener
import ru.welsavia.channelone.tv1player.epg.EpgListener
import ru.welsavia.channelone.tv1player.player.listeners.FeedbackUIListener
import ru.welsavia.channelone.tv1player.player.listeners.OnBufferingPlayerListener
import ru.welsavia.channelone.tv1player.player.listeners.OnFetchAvailableQualitiesListener
import ru.welsavia.channelone.tv1player.player.listeners.OnStateChangedListener
import ru.welsavia.channelone.tv1player.player.listeners.OnSubtitlesAvailableListener
import ru.valvoro.ctc_android_adsdk.adSettings.VastViewOverlay

/**
 * chromeCastStreamListener is the only var, so it alone can be replaced after construction.
 * vastViewOverlayProducer is a function that is invoked to get the overlay; it is not the overlay
 * itself.
 */
data class ValvoroTVPlayerFragmentListeners(
    val valvoroTVPlayerListener: ValvoroTVPlayerListener = ValvoroTVPlayerListener.Empty,
    val bufferingPlayerListener: OnBufferingPlayerListener? = null,
    val adEventsListener: AdEventsListener = AdEventsListener.Empty,
    val playerStateListener: OnStateChangedListener? = null,
    val epgListener: EpgListener = EpgListener.Empty,
    var chromeCastStreamListener: ChromeCastStreamListener = ChromeCastStreamListener.Empty,
    val adClickListener: AdClickListener? = null,
    val errorHandler: ValvoroTVPlayerErrorHandler? = null,
    val vastViewOverlayProducer: (() -> VastViewOverlay)? = null,
    val fetchAvailableQualitiesListener: OnFetchAvailableQualitiesListener? = null,
    val onSubtitlesAvailableListener: OnSubtitlesAvailableListener? = null,
    val feedbackUIListener: FeedbackUIListener? = null
)
