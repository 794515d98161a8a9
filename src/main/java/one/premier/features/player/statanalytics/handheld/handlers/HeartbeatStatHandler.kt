/*
 * Sends periodic heartbeat stats while a video plays, and frames each heartbeat as an interval for
 * five store writers that all fill the same AccumulatedParametersStorage. processEvent drives it:
 * video start and resume launch the heartbeat flow under job, while stop, session end and pause
 * cancel that flow's coroutines. Each tick closes the current interval, sends the stat with the
 * accumulated parameters, then opens the next interval, so the writers measure one span per
 * heartbeat.
 */
package one.premier.features.player.statanalytics.handheld.handlers

import kotlin.properties.Delegates
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.onEach
import one.premier.features.player.statanalytics.base.SourceEvent
import one.premier.features.player.statanalytics.base.Stat
import one.premier.features.player.statanalytics.base.accumulatedparameters.AccumulatedParametersStorage
import one.premier.features.player.statanalytics.base.handlers.StatHandler
import one.premier.features.player.statanalytics.base.parametersbuilder.ParametersBuilder
import one.premier.features.player.statanalytics.base.sender.PlayerStatSender
import one.premier.features.player.statanalytics.base.timings.TimingsManager
import one.premier.features.player.statanalytics.base.timings.processor.PauseTimingException
import one.premier.features.player.statanalytics.handheld.events.IntervalsStatEvent
import one.premier.features.player.statanalytics.handheld.events.PlayerSourceEvents
import one.premier.features.player.statanalytics.handheld.getAccumulatedParamsFormatted
import one.premier.features.player.statanalytics.handheld.launchInWithJob
import one.premier.features.player.statanalytics.handheld.storewriters.interval.HeartbeatRangeWriter
import one.premier.features.player.statanalytics.handheld.storewriters.interval.IntervalOrientationWriter
import one.premier.features.player.statanalytics.handheld.storewriters.interval.IntervalPlaybackActionsWriter
import one.premier.features.player.statanalytics.handheld.storewriters.interval.IntervalScreenSizeWriter
import one.premier.features.player.statanalytics.handheld.storewriters.interval.IntervalVolumeWriter
import valvovia.FiniteProcessorCreator
import valvovia.InfiniteProcessorAdapter

class HeartbeatStatHandler(
    scope: CoroutineScope,
    parametersStorage: AccumulatedParametersStorage,
    private val stats: List<Stat>,
    private val parametersBuilder: ParametersBuilder,
    private val playerStatSender: PlayerStatSender
) : StatHandler(
    scope,
    parametersStorage,
    listOf(
        HeartbeatRangeWriter(
            scope = scope,
            parametersStorage = parametersStorage
        ),
        IntervalVolumeWriter(parametersStorage),
        IntervalOrientationWriter(scope, parametersStorage),
        IntervalScreenSizeWriter(parametersStorage),
        IntervalPlaybackActionsWriter(scope, parametersStorage)
    )
) {
    /**
     * Parent of the heartbeat coroutines only. Cancelling its children stops heartbeats while the
     * handler stays usable, and its active children show whether heartbeats are running.
     */
    private val job = Job()
    private val timingsManager = TimingsManager(FiniteProcessorCreator, InfiniteProcessorAdapter)

    /**
     * Set at the start of every sendHeartbeatStat before being read there; reading it earlier
     * would throw.
     */
    private var cachedVideoStat by Delegates.notNull<Stat>()
    private var cachedIsLastEvent by Delegates.notNull<Boolean>()

    private fun sendIntervalStarted() {
        storeWriterList.forEach {
            it.processEvent(IntervalsStatEvent.IntervalStarted)
        }
    }

    private fun sendIntervalFinished() {
        storeWriterList.forEach {
            it.processEvent(IntervalsStatEvent.IntervalFinished)
        }
    }

    suspend fun sendHeartbeatStat(stat: Stat, isLastEvent: Boolean) {
        cachedVideoStat = stat
        cachedIsLastEvent = isLastEvent

        // If getParams yields null the function returns and nothing is sent. Otherwise finalValue
        // is "1" only for a last event; a tick from startHeartbeats always sends "0".
        playerStatSender.send(
            option = stat,
            parameters = getParams(
                eventName = cachedVideoStat.name ?: "",
                finalValue = if (cachedIsLastEvent) "1" else "0",
                additionalParams = parametersBuilder.getParams().orEmpty() + parametersStorage.getAccumulatedParamsFormatted()
            ) ?: return
        )
    }

    private fun startHeartbeats() {
        // heartbeats are already running
        if (job.children.any { it.isActive }) return
        storeWriterList.forEach {
            it.processEvent(IntervalsStatEvent.IntervalStarted)
        }
        timingsManager.getHeartBeats(stats)
            .catch {
                if (it is PauseTimingException) {
                    sendIntervalFinished()
                } else {
                    throw it
                }
            }
            .onEach {
                // Order matters: the finished interval covers the span up to this tick before the
                // parameters are sent, and a new interval starts only after sending.
                sendIntervalFinished()
                sendHeartbeatStat(stat = it, isLastEvent = false)
                sendIntervalStarted()
            }
            .launchInWithJob(scope, job)
    }

    override fun processEvent(event: SourceEvent) {
        super.processEvent(event)

        when(event) {
            is PlayerSourceEvents.VideoWatchSessionEnded -> {
                job.cancelChildren()
            }
            is PlayerSourceEvents.VideoStarted -> {
                // Cancelling first makes the old children inactive, so the guard in
                // startHeartbeats lets a fresh flow start for the new video instead of keeping the
                // old one.
                job.cancelChildren()
                startHeartbeats()
            }
            is PlayerSourceEvents.VideoStopped -> {
                job.cancelChildren()
            }
            is PlayerSourceEvents.PlayPauseChanged -> {
                if (event.isPlaying) {
                    startHeartbeats()
                } else {
                    // Pause cancels with PauseTimingException so the flow's catch closes the
                    // interval. Resume calls startHeartbeats, which does nothing if a flow is
                    // still active.
                    job.cancelChildren(PauseTimingException())
                }
                // The timings manager is told of the play state only after heartbeats are started
                // or cancelled.
                timingsManager.onPlayPause(event.isPlaying)
            }
            else -> {}
        }
    }
}
