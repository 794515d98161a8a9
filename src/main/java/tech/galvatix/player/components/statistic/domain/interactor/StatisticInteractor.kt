package tech.galvatix.player.components.statistic.domain.interactor

import android.util.ArrayMap

import tech.galvatix.player.components.templateparam.TemplateParams
import tech.galvatix.player.pub.component.statistic.Stat

/**
 * Each start method and runSendPlaybackStartStatisticIntent has a matching stop method. Those that
 * take getActualParamsFun receive a function rather than fixed params, so params can be read again
 * at every send.
 */
interface StatisticInteractor {

    /**
     * Устанавливает тарифы.
     *
     * @param headers заголовки для запросов
     */
    fun setStatistic(stats: List<Stat>, headers: ArrayMap<String, String>? = null)

    /**
     * Отправляет статистику старта видео.
     */
    fun sendVideoStartStatistic(tempParams: TemplateParams)

    /**
     * Однократно отправляет heartbeat.
     */
    fun runHeartBeatOnce(tempParams: TemplateParams)

    /**
     * Однократно отправляет playbackStatus.
     */
    fun runPlaybackStatusOnce(actualParams: TemplateParams)

    /**
     * Запускает таймер playbackStatus.
     */
    fun startPlaybackStatusCount(time: Long, getActualParamsFun: () -> TemplateParams)

    /**
     * Отправляет старт плейбека.
     */
    fun runSendPlaybackStartStatisticIntent(
        playedTime: Long,
        getActualParamsFun: () -> TemplateParams
    )

    /**
     * Останавливает отправку старта плейбека.
     */
    fun stopPlaybackStart()

    /**
     * Останавливает таймер playbackStatus.
     */
    fun stopPlaybackStatusCount()

    /**
     * Запускает таймер heartbeat.
     */
    fun startHeartBeatCount(getActualParamsFun: () -> TemplateParams)

    /**
     * Останавливает таймер heartbeat.
     */
    fun stopHeartBeatCount()

    fun sendLoadStatistic(tempParams: TemplateParams)

    fun sendCompleteStatistic(tempParams: TemplateParams)

    fun sendPlaybackToCaptionsStatistic(tempParams: TemplateParams)

    fun release()
}
