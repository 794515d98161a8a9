package tech.galvatix.player.internal.feature.ads.core.domain.interactor

import tech.galvatix.player.internal.feature.ads.core.presentation.model.AdvertStat

/**
 * Интерактор, применяемый для записи и отслеживания состояния и завершения рекламы.
 */
internal interface AdvertStatisticInteractor {

    /**
     * Получить рекламные данные по которым необходимо проиграть и следить за ними.
     */
    fun setStat(advertStart: AdvertStat, clickThrough: String)

    /**
     * Each send method below reports for the data given to setStat, so call setStat before any of
     * them.
     */
    fun sentThroughEvents()

    fun sendFullscreenOpenEvent()

    fun sendFullscreenExitEvent()

    fun sendPauseEvent()

    fun sendResumeEvent()

    fun sendStartEvent()

    fun sendFirstQuartile()

    fun sendMidpoint()

    fun sendThirdQuartile()

    fun sendUnMuteEvent()

    fun sendMuteEvent()

    fun sendSkipEvent()

    fun sendComplete()

    fun sendImpressions()

    fun sendCreativeView()
}
