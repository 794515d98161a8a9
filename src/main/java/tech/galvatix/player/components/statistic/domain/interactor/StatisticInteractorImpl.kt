/*
 * Sends statistic requests through the repository for playback events, each matched by name
 * against the internal stats list set by setStatistic. One-time events start a single IO
 * coroutine. playback_start entries wait until their start second relative to the played time.
 * Heartbeat and playback-status entries run repeating loops that read fresh template params on the
 * main dispatcher before each request and count down a counter shared with the run-once methods.
 * Every coroutine is a child of one SupervisorJob, and release cancels the three job groups. Until
 * setStatistic runs, stats is null and every send or start call does nothing.
 */
package tech.galvatix.player.components.statistic.domain.interactor

import android.util.ArrayMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.galvatix.player.components.statistic.data.repository.StatisticRepository
import tech.galvatix.player.components.statistic.domain.mapper.StatMapper
import tech.galvatix.player.components.statistic.domain.model.PlaybackStatusCountHelper
import tech.galvatix.player.components.statistic.domain.model.Stat
import tech.galvatix.player.components.templateparam.TemplateParams
import kotlin.random.Random
import tech.galvatix.player.pub.component.statistic.Stat as PublicStat

class StatisticInteractorImpl(
    private val repository: StatisticRepository,
    private val pbStatusRandomLimitSec: Int,
) : StatisticInteractor {

    companion object {
        private const val VIDEO_LOAD = "video_load"

        private const val VIDEO_START = "video_start"
        private const val VIDEO_COMPLETE = "video_complete"
        private const val PLAYBACK_TO_CAPTIONS = "playback_to_captions"
        private const val PLAYBACK_START = "playback_start"
        private const val VIDEO_HEARTBEAT = "video_heartbeat"
        private const val PLAYBACK_STATUS = "playback_status"
    }

    private var stats: List<Stat>? = null

    /**
     * Both scopes share this supervisor job, so one failing request does not cancel the other
     * statistic coroutines.
     */
    private val job = SupervisorJob()
    private val ioScope = CoroutineScope(Dispatchers.IO + job)
    /**
     * Only its context is used, to switch to the main dispatcher when calling getActualParamsFun.
     */
    private val uiScope = CoroutineScope(Dispatchers.Main + job)

    /**
     * Holds the jobs from the latest runSendPlaybackStartStatisticIntent call, and
     * stopPlaybackStart cancels them.
     */
    private var playbackJobs: List<Job>? = null
    private val heartBeatJobs = mutableListOf<Job>()
    private val playbackStatusJobs = mutableListOf<Job>()

    private var pbStatusHelper: PlaybackStatusCountHelper? = null

    override fun release() {
        stopPlaybackStart()
        stopPlaybackStatusCount()
        stopHeartBeatCount()
    }

    override fun setStatistic(
        stats: List<PublicStat>,
        headers: ArrayMap<String, String>?
    ) {
        // Each call replaces the previous list, and public stats that the mapper turns into null
        // are dropped.
        this.stats = stats.mapNotNull(StatMapper::getInternalStat)
        headers?.let(repository::setHeaders)

        // Random offset for playback status requests, in milliseconds
        val limitSec = pbStatusRandomLimitSec
        // The offset is a whole number of seconds below the limit; with a limit of 30 it is 0 to
        // 29000 ms, and a limit of zero or less gives 0.
        val maxRandomMills = if (limitSec > 0) Random.nextInt(limitSec) * 1000L else 0L
        pbStatusHelper = PlaybackStatusCountHelper(randomOffsetMills = maxRandomMills)
    }

    override fun sendLoadStatistic(tempParams: TemplateParams) {
        sendSimpleStatistic(VIDEO_LOAD, tempParams)
    }

    override fun sendVideoStartStatistic(tempParams: TemplateParams) {
        sendSimpleStatistic(VIDEO_START, tempParams)
    }

    override fun sendCompleteStatistic(tempParams: TemplateParams) {
        sendSimpleStatistic(VIDEO_COMPLETE, tempParams)
    }

    override fun sendPlaybackToCaptionsStatistic(tempParams: TemplateParams) {
        sendSimpleStatistic(PLAYBACK_TO_CAPTIONS, tempParams)
    }

    /**
     * Unlike the send methods, this calls the repository directly on the caller's thread rather
     * than in ioScope.
     */
    override fun runPlaybackStatusOnce(actualParams: TemplateParams) {
        stats
            ?.filter { it.name == PLAYBACK_STATUS }
            ?.forEach { runCounterJobOnce(it, actualParams) }
    }

    override fun runHeartBeatOnce(tempParams: TemplateParams) {
        stats
            ?.filter { it.name == VIDEO_HEARTBEAT }
            ?.forEach { runCounterJobOnce(it, tempParams) }
    }

    override fun runSendPlaybackStartStatisticIntent(
        playedTime: Long,
        getActualParamsFun: () -> TemplateParams
    ) {
        playbackJobs = stats
            ?.filter { it.name == PLAYBACK_START }
            ?.map { stat ->
                ioScope.launch {
                    // With start 10 and playedTime 4000 ms the wait is 6000 ms, while playedTime
                    // 12000 gives -2000, which is clamped so the request goes out at once.
                    val delay = (stat.start * 1000L).toLong() - playedTime
                    delay(if (delay < 0) 0 else delay)

                    // Params are read after the wait, so they reflect player state when the
                    // request is sent.
                    val actualParams = withContext(uiScope.coroutineContext) {
                        getActualParamsFun()
                    }
                    repository.callStatistic(
                        pairUrlAndBody = actualParams.getResolvedPairUrlAndBody(stat),
                        method = stat.method
                    )
                }
            }
    }

    /**
     * Heartbeat loops start with no initial delay, and each call adds to the job list without
     * stopping earlier loops.
     */
    override fun startHeartBeatCount(getActualParamsFun: () -> TemplateParams) {
        stats?.filter { it.name == VIDEO_HEARTBEAT }?.forEach { stat ->
            heartBeatJobs.add(
                getCounterJob(
                    stat = stat,
                    getActualParamsFun = getActualParamsFun,
                    startDelay = null
                )
            )
        }
    }

    override fun startPlaybackStatusCount(
        time: Long,
        getActualParamsFun: () -> TemplateParams
    ) {
        stats?.filter { it.name == PLAYBACK_STATUS }?.forEach { stat ->
            val statPeriod = (stat.delay * 1000L).toLong()

            // Before setStatistic there is no helper, and with no period there is nothing to align
            // to, so the first request goes out with no wait.
            val startDelay = if (statPeriod > 0) pbStatusHelper?.getDelayByStartTime(
                startTimeMills = time,
                jobDurationMills = statPeriod,
            ) ?: 0L else 0L
            playbackStatusJobs.add(
                getCounterJob(
                    stat = stat,
                    getActualParamsFun = getActualParamsFun,
                    startDelay = startDelay
                )
            )
        }
    }

    override fun stopPlaybackStart() {
        playbackJobs?.forEach(Job::cancel)
    }

    override fun stopHeartBeatCount() {
        heartBeatJobs.apply {
            forEach(Job::cancel)
            clear()
        }
    }

    override fun stopPlaybackStatusCount() {
        playbackStatusJobs.apply {
            forEach(Job::cancel)
            clear()
        }
    }

    private fun sendSimpleStatistic(statisticName: String, tempParams: TemplateParams) {
        ioScope.launch {
            // Stats are filtered inside the coroutine, so the list is read when it runs on IO, not
            // when the call is made.
            stats?.filter { it.name == statisticName }?.forEach { stat ->
                repository.callStatistic(
                    pairUrlAndBody = tempParams.getResolvedPairUrlAndBody(stat),
                    method = stat.method
                )
            }
        }
    }

    private fun runCounterJobOnce(stat: Stat, params: TemplateParams) {
        // A count of 1 sends once and drops to 0, so the next call returns early. Infinite stats
        // always send and keep decrementing below zero.
        val hasNoRemainingRepeats = stat.count.get() <= 0
        if (hasNoRemainingRepeats && stat.isInfinityRepeat.not()) return
        repository.callStatistic(
            pairUrlAndBody = params.getResolvedPairUrlAndBody(stat),
            method = stat.method
        )
        stat.count.decrementAndGet()
    }

    private fun getCounterJob(
        stat: Stat,
        getActualParamsFun: () -> TemplateParams,
        startDelay: Long?,
    ): Job = ioScope.launch {
        // The count is shared with runCounterJobOnce and other loops for the same stat, so a stat
        // already used up elsewhere starts no loop.
        val hasNoRemainingRepeats = (stat.count.get() <= 0) && stat.isInfinityRepeat.not()
        if (hasNoRemainingRepeats) return@launch
        val statPeriod = (stat.delay * 1000L).toLong()
        // The repeat total is a snapshot, so with count 3 and delay 5 the loop sends three
        // requests 5 s apart even if the count changes meanwhile.
        val repeat = if (stat.isInfinityRepeat) Integer.MAX_VALUE else stat.count.get()
        // A null delay, as used by heartbeats, sends the first request right away.
        if (startDelay != null) delay(startDelay)

        for (requestExecutionSequenceNumber in 0 until repeat) {
            val actualParams = withContext(uiScope.coroutineContext) {
                getActualParamsFun()
            }
            repository.callStatistic(
                pairUrlAndBody = actualParams.getResolvedPairUrlAndBody(stat),
                method = stat.method
            )
            stat.count.decrementAndGet()
            // This delay also follows the last request, and the suspension points let the stop
            // methods cancel the loop between requests.
            delay(statPeriod)
        }
    }
}
