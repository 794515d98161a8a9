package tech.galvatix.player.components.advert.domain.interactor

import tech.galvatix.player.components.advert.presentation.model.AdvertStat

/**
 * Facade that manages Advert statistic events according to VAST specs.
 */
internal interface AdvertStatisticInteractor {
    fun setStat(advertStart: AdvertStat)

    //linear tracking events
    fun sendStartEvent()
    /**
     * The 50% point is reported by sendMidpoint, so there is no second-quartile method.
     */
    fun sendFirstQuartile()
    fun sendThirdQuartile()
    fun sendCreativeView()
    fun sendImpressions()
    fun sendMidpoint()
    fun sendComplete()
    fun sendPauseEvent()
    fun sendResumeEvent()
    fun sendSkipEvent()
    fun sendFullscreenOpenEvent()
    fun sendFullscreenExitEvent()

    /**
     * Mute and unmute report player state changes, apart from playback progress events.
     */
    fun sendMuteEvent()
    fun sendUnMuteEvent()

    //through events
    //linear.TrackingEvents
    fun sentThroughEvents()
}
