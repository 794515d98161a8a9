package tech.galvatix.player.internal.feature.statistics.domain.interactor

import android.util.ArrayMap
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParams
import tech.galvatix.player.pub.component.statistic.Stat

/**
 * Statistic operating methods
 */
internal interface StatisticInteractor {
    /**
     * Set statistics and headers
     * @param stats list of statistics
     * @param headers optional headers
     */
    fun setStatistic(stats: List<Stat>, headers: ArrayMap<String, String?>? = null)

    /**
     * Send some statistic with "video_load" name
     * @param tempParams params to use while formatting query
     */
    fun sendLoadStatistic(tempParams: TemplateParams)

    /**
     * Send some statistic with "video_start" name
     * @param tempParams params to use while formatting query
     */
    fun sendVideoStartStatistic(tempParams: TemplateParams)

    /**
     * Send some statistic with "video_complete" name
     * @param tempParams params to use while formatting query
     */
    fun sendCompleteStatistic(tempParams: TemplateParams)

    /**
     * Send some statistic with "playback_to_captions" name
     * @param tempParams params to use while formatting query
     */
    fun sendPlaybackToCaptionsStatistic(tempParams: TemplateParams)

    /**
     * Send some statistic with "playback_status" name
     * @param actualParams params to use while formatting query
     */
    fun runPlaybackStatusOnce(actualParams: TemplateParams)

    /**
     * Send some statistic with "video_heartbeat" name
     * @param tempParams params to use while formatting query
     */
    fun runHeartBeatOnce(tempParams: TemplateParams)

    /**
     * Run sending "playback_start" statistics
     * @param playedTime time to param formatting
     * @param getActualParamsFun provider of actual params to use while formatting query
     */
    fun runSendPlaybackStartStatisticIntent(playedTime: Long, getActualParamsFun: () -> TemplateParams)

    /**
     * Stop sending all "playback_start" statistics
     */
    fun stopPlaybackStart()

    /**
     * Stop sending "video_heartbeat" statistic jobs
     */
    fun stopHeartBeatCount()

    /**
     * Start sending "video_heartbeat" statistics with delay
     * @param getActualParamsFun provider of actual params to use while formatting query
     */
    fun startHeartBeatCount(getActualParamsFun: () -> TemplateParams)

    /**
     * Start sending "playback_status" statistics with delay
     * @param time playback time used to compute the start delay
     * @param getActualParamsFun provider of actual params to use while formatting query
     */
    fun startPlaybackStatusCount(time: Long, getActualParamsFun: () -> TemplateParams)

    /**
     * Stop sending "playback_status" statistics
     */
    fun stopPlaybackStatusCount()

    /**
     * Release interactor resources
     */
    fun release()
}
