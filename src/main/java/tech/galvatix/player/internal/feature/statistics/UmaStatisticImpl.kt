/*
 * Turns player and internal events into calls on a StatisticInteractor. onEvent first updates a
 * timer that sums the time from each event 11 to the event after it, then acts on the event
 * number. One-shot flags keep load, video start, playback start and captions statistics from
 * repeating until resetState clears them. Parameters are read from templateParamsHolder when each
 * call is made, and the playback holder notifies the template holder from construction until event
 * 10004. An ads flag, read from AdvertisementManager or set by events, skips start and completion
 * reporting.
 */
package tech.galvatix.player.internal.feature.statistics

import android.os.Handler
import android.os.Looper
import tech.galvatix.player.internal.feature.ads.core.AdvertisementManager
import tech.galvatix.player.internal.feature.statistics.domain.interactor.StatisticInteractor
import tech.galvatix.player.internal.feature.statistics.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParamsHolder
import tech.galvatix.player.pub.component.statistic.Stat
import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.PlayerController

/**
 * Statistic interactor and control logic
 */
internal class UmaStatisticImpl(
    private val interactor: StatisticInteractor,
    private val playbackParamsHolder: PlaybackParamsHolder,
    private val templateParamsHolder: TemplateParamsHolder
) : UmaStatistic {

    /**
     * Milliseconds summed over finished event-11 intervals; it feeds the playback start value.
     */
    private var accumulatedPlaybackTime: Long = 0
    private var playbackStartTime: Long = 0
    private var isTimerRunning = false
    private var isAdsInitialized = false
    private var isLoadSent = false
    private var isVideoStartSent = false
    private var isPlaybackStartSent = false
    private var isCaptionsStatisticSent = false
    /**
     * Set once event 12 has posted its one-off calls, so repeated 12s skip them.
     */
    private var isCompleteHandled = false

    init {
        playbackParamsHolder.addListener(templateParamsHolder)
    }

    private fun resetState() {
        accumulatedPlaybackTime = 0
        playbackStartTime = 0
        isTimerRunning = false
        // Re-read rather than cleared, so an ad manager that is already initialized keeps start
        // reporting suppressed after a reset.
        isAdsInitialized = AdvertisementManager.isInitialized()
        isLoadSent = false
        isVideoStartSent = false
        isPlaybackStartSent = false
        isCaptionsStatisticSent = false
        // isCompleteHandled is reset only on event 11
    }

    /**
     * Event 4 and 10031 reset the state just before calling this, so they always send; 10030 sends
     * only if nothing was sent since the last reset.
     */
    private fun sendLoadStatisticOnce() {
        if (isLoadSent) return
        isLoadSent = true
        interactor.sendLoadStatistic(templateParamsHolder.getActualParams())
    }

    private fun sendVideoStartStatistics() {
        interactor.sendVideoStartStatistic(templateParamsHolder.getActualParams())
        isVideoStartSent = true
    }

    /**
     * This runs only inside event 11, right after playbackStartTime was set to now, so the value
     * is about accumulatedPlaybackTime. For example, 3000 accumulated plus 2 ms elapsed gives
     * 3002.
     */
    private fun sendPlaybackStartStatistics() {
        interactor.runSendPlaybackStartStatisticIntent(
            System.currentTimeMillis() + accumulatedPlaybackTime - playbackStartTime,
            templateParamsHolder::getActualParams
        )
        isPlaybackStartSent = true
    }

    private fun sendPlaybackToCaptionsStatistics() {
        interactor.sendPlaybackToCaptionsStatistic(templateParamsHolder.getActualParams())
        isCaptionsStatisticSent = true
    }

    override fun release() {
        interactor.release()
    }

    override fun onEvent(event: Int, data: EventBundle?) {
        // Accumulate the time spent between event 11 and the next event
        if (event == 11) {
            // A second event 11 while the timer runs restarts the interval without adding the time
            // already elapsed.
            isTimerRunning = true
            playbackStartTime = System.currentTimeMillis()
        } else if (isTimerRunning) {
            isTimerRunning = false
            // Example: event 11 at 1000 ms followed by event 12 at 4000 ms adds 3000.
            accumulatedPlaybackTime += System.currentTimeMillis() - playbackStartTime
        }

        when (event) {
            4 -> {
                resetState()
                val metas = data?.get(30) as? List<*>
                if (metas != null) {
                    // Only Stat entries are kept, and the headers are null when key 33 is not a
                    // ProviderConfig.
                    val config = data?.get(33) as? ProviderConfig
                    interactor.setStatistic(metas.filterIsInstance<Stat>(), config?.headers)
                }
                // The runnable runs later on the main thread, so the parameters are read at that
                // time, not when it is posted.
                Handler(Looper.getMainLooper()).post { interactor.runHeartBeatOnce(templateParamsHolder.getActualParams()) }
                sendLoadStatisticOnce()
            }
            10061 -> {
                isAdsInitialized = true
                interactor.stopHeartBeatCount()
                interactor.stopPlaybackStart()
                interactor.stopPlaybackStatusCount()
            }
            10044, 10058, 10059 -> {
                isAdsInitialized = false
            }
            10030 -> {
                sendLoadStatisticOnce()
            }
            10031 -> {
                resetState()
                // resetState has already cleared isLoadSent, so the load statistic is sent again
                // after the release.
                release()
                sendLoadStatisticOnce()
            }
            10004 -> {
                release()
                playbackParamsHolder.removeListener(templateParamsHolder)
            }
            10026 -> {
                if (!isCaptionsStatisticSent) sendPlaybackToCaptionsStatistics()
            }
            11 -> {
                isCompleteHandled = false
                // The start flags stay unset here, so a later event 11 without ads still sends
                // them.
                if (isAdsInitialized) {
                    return
                }

                if (!isVideoStartSent) sendVideoStartStatistics()
                if (!isPlaybackStartSent) sendPlaybackStartStatistics()
                interactor.startHeartBeatCount(templateParamsHolder::getActualParams)
                // playerController must be assigned before an event 11 reaches this line, or the
                // lateinit access throws.
                interactor.startPlaybackStatusCount(playerController.time, templateParamsHolder::getActualParams)
            }
            12 -> {
                interactor.stopHeartBeatCount()
                interactor.stopPlaybackStart()
                interactor.stopPlaybackStatusCount()
                // The counters above are stopped even when the one-off posts are skipped.
                if (isAdsInitialized || isCompleteHandled) {
                    return
                }

                Handler(Looper.getMainLooper()).post { interactor.runHeartBeatOnce(templateParamsHolder.getActualParams()) }
                Handler(Looper.getMainLooper()).post { interactor.runPlaybackStatusOnce(templateParamsHolder.getActualParams()) }

                isCompleteHandled = true
            }
            7, 16 -> {
                interactor.stopHeartBeatCount()
                interactor.stopPlaybackStatusCount()
                interactor.stopPlaybackStart()
            }
            13 -> {
                interactor.stopHeartBeatCount()
                interactor.stopPlaybackStart()
                interactor.stopPlaybackStatusCount()
                Handler(Looper.getMainLooper()).post { interactor.runPlaybackStatusOnce(templateParamsHolder.getActualParams()) }
                interactor.sendCompleteStatistic(templateParamsHolder.getActualParams())
                if (!isCaptionsStatisticSent) sendPlaybackToCaptionsStatistics()
                // Resetting after completion lets the next event 11 send video and playback start
                // again, with accumulated time back at zero.
                resetState()
            }
        }
    }

    override lateinit var playerController: PlayerController
    override val playerEvents: IntArray =
        intArrayOf(16, 11, 12, 13, 7)
    /**
     * Event 4 is in neither array; StatisticHolder delivers it by calling onEvent directly.
     */
    override val componentEvents: IntArray =
        intArrayOf(10004, 10026, 10030, 10031, 10059, 10058, 10044, 10061)
}
