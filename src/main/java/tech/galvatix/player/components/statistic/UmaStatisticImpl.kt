/*
 * Turns player and component events into statistics calls on the interactor. Every event first
 * updates the accumulated playing time: event 11 starts a timer, and any other event closes a
 * running interval. The event is then dispatched: 4 resets and configures headers; 11 sends
 * one-time start statistics and starts periodic counters; 7, 12, 16 and 13 stop the counters with
 * different final sends. Boolean flags keep each one-time send from repeating until reset() clears
 * them. The init's listener link is undone only on event 10004.
 */
package tech.galvatix.player.components.statistic

import tech.galvatix.player.components.playbackparam.PlaybackParamsHolder
import tech.galvatix.player.components.statistic.domain.interactor.StatisticInteractor
import tech.galvatix.player.components.templateparam.TemplateParamsHolder
import tech.galvatix.player.pub.config.ProviderConfig
import tech.galvatix.player.pub.statistic.EventBundle
import tech.galvatix.player.pub.view.IPlayerController

/**
 * Statistic layer implementation. Gives ability to send some statistic events based on player events.
 */
internal class UmaStatisticImpl(
    private val interactor: StatisticInteractor,
    private val playbackParamsHolder: PlaybackParamsHolder,
    private val templateParamsHolder: TemplateParamsHolder
) : UmaStatistic {

    /**
     * Added for each new instance; only event 10004 removes it.
     */
    init {
        playbackParamsHolder.addListener(templateParamsHolder)
    }

    override val playerEvents: IntArray = intArrayOf(16, 11, 12, 13, 7)

    override val componentEvents: IntArray = intArrayOf(10004, 10027, 10030, 10031)

    /**
     * Must be assigned before event 11 arrives, because event 11 reads playerController.time.
     */
    override lateinit var playerController: IPlayerController

    /**
     * Sum of finished playing intervals in milliseconds.
     */
    private var playingTime = 0L
    private var startPlayingTime = 0L

    private var isPlaying = false
    private var isLoadSent = false

    private var isVideoStartSent = false
    private var isPlaybackStartSent = false
    private var isPlaybackToCaptionsSent = false

    @SuppressWarnings("LongMethod")
    override fun onEvent(event: Int, data: EventBundle?) {
        // accumulate the time spent in playing state
        when (event) {
            // A repeated 11 while already playing restarts startPlayingTime without adding the
            // earlier interval.
            11 -> {
                isPlaying = true
                startPlayingTime = System.currentTimeMillis()
            }

            else -> {
                if (isPlaying) {
                    isPlaying = false
                    // Example: playing started at 1000 and this event arrives at 4000, so 3000 is
                    // added.
                    playingTime += (System.currentTimeMillis() - startPlayingTime)
                }
            }
        }

        when (event) {
            4 -> {
                reset()
                // The cast checks only that the value is a List; element types are not checked.
                val headers = data?.get(26) as? List<String>
                if (headers != null) {
                    val providerConfig = data?.get(29) as? ProviderConfig
                    // With no ProviderConfig, null is passed as the second header set.
                    interactor.setStatistic(headers, providerConfig?.headers)
                }

                // Runs after reset(), so each event 4 sends the load statistic again.
                sendLoadStatistic()
            }

            11 -> {
                // The flag is passed by value, so each lambda must set its own flag for the guard
                // to hold next time.
                sendStatisticsOnlyOnce(isVideoStartSent) {
                    val templateParams = templateParamsHolder.actualParams
                    interactor.sendVideoStartStatistic(templateParams)
                    isVideoStartSent = true
                }
                sendStatisticsOnlyOnce(isPlaybackStartSent) {
                    // startPlayingTime was set just above, so this value is about playingTime.
                    // After 3000 ms of earlier play it is roughly 3000.
                    interactor.runSendPlaybackStartStatisticIntent(
                        System.currentTimeMillis() + playingTime - startPlayingTime,
                        templateParamsHolder::actualParams
                    )
                    isPlaybackStartSent = true
                }
                interactor.startHeartBeatCount(templateParamsHolder::actualParams)
                interactor.startPlaybackStatusCount(
                    playerController.time,
                    templateParamsHolder::actualParams
                )
            }

            // Unlike 12, this runs only the heartbeat once and no playback status; 16 below only
            // stops the counters.
            7 -> {
                interactor.run {
                    stopHeartBeatCount()
                    stopPlaybackStatusCount()
                    stopPlaybackStart()
                    runHeartBeatOnce(templateParamsHolder.actualParams)
                }
            }

            12 -> {
                interactor.run {
                    stopHeartBeatCount()
                    stopPlaybackStart()
                    stopPlaybackStatusCount()
                    runHeartBeatOnce(templateParamsHolder.actualParams)
                    runPlaybackStatusOnce(templateParamsHolder.actualParams)
                }
            }

            16 -> {
                interactor.run {
                    stopHeartBeatCount()
                    stopPlaybackStatusCount()
                    stopPlaybackStart()
                }
            }

            13 -> {
                interactor.run {
                    stopHeartBeatCount()
                    stopPlaybackStart()
                    stopPlaybackStatusCount()
                    runPlaybackStatusOnce(templateParamsHolder.actualParams)
                    sendCompleteStatistic(templateParamsHolder.actualParams)
                }
                sendStatisticsOnlyOnce(isPlaybackToCaptionsSent) {
                    interactor.sendPlaybackToCaptionsStatistic(templateParamsHolder.actualParams)
                    isPlaybackToCaptionsSent = true
                }
                // Clearing the flags after completion lets a replay send the start and caption
                // statistics again.
                reset()
            }

            10030 -> {
                sendLoadStatistic()
            }

            10027 -> {
                sendStatisticsOnlyOnce(isPlaybackToCaptionsSent) {
                    interactor.sendPlaybackToCaptionsStatistic(templateParamsHolder.actualParams)
                    isPlaybackToCaptionsSent = true
                }
            }

            10031 -> {
                // The order is reset, then release the interactor, then send load; reset clears
                // isLoadSent so the load call goes through.
                reset()
                release()
                sendLoadStatistic()
            }

            10004 -> {
                release()
                // After this the params holder no longer forwards changes to the template params.
                playbackParamsHolder.removeListener(templateParamsHolder)
            }
        }
    }

    /**
     * StatisticHolder also calls this before reusing or dropping the instance.
     */
    override fun release() {
        interactor.release()
    }

    private fun reset() {
        playingTime = 0L
        startPlayingTime = 0L
        isPlaying = false
        isLoadSent = false
        isVideoStartSent = false
        isPlaybackStartSent = false
        isPlaybackToCaptionsSent = false
    }

    private fun sendLoadStatistic() {
        if (!isLoadSent) {
            isLoadSent = true
            interactor.sendLoadStatistic(templateParamsHolder.actualParams)
        }
    }

    /**
     * A null action does nothing.
     */
    private fun sendStatisticsOnlyOnce(isSent: Boolean, action: (() -> Unit)?) {
        if (!isSent) action?.invoke()
    }
}
