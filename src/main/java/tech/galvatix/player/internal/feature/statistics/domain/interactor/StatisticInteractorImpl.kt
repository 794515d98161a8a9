/*
 * Schedules and sends player statistics, converting public Stat configs into internal stats and
 * firing each one through the repository, matched by its name. setStatistic must run first: it
 * fills the shared stats list and the playback-status helper, and until then every send or start
 * call finds null and does nothing. One-shot events go out at once, while playback_start,
 * video_heartbeat and playback_status run as coroutines on the default dispatcher that fetch fresh
 * params on the main dispatcher just before each send. The jobs are kept in lists so that the stop
 * methods and release can cancel them.
 */
package tech.galvatix.player.internal.feature.statistics.domain.interactor

import android.util.ArrayMap
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import tech.galvatix.player.internal.feature.statistics.data.repository.StatisticRepository
import tech.galvatix.player.internal.feature.statistics.domain.mapper.StatMapper
import tech.galvatix.player.internal.feature.statistics.domain.model.PlaybackStatusCountHelper
import tech.galvatix.player.internal.feature.statistics.domain.model.Stat
import tech.galvatix.player.internal.feature.statistics.templateparam.TemplateParams
import tech.galvatix.player.pub.component.statistic.Stat as PubStat

/**
 * Converts stat delays from seconds to milliseconds, for example a delay of 5 becomes 5000 ms.
 */
private const val MS_IN_SEC = 1000L

@Suppress("LargeClass")
internal class StatisticInteractorImpl(
    private val repository: StatisticRepository,
    private val pbStatusRandomLimitSec: Int
) : StatisticInteractor {

    /**
     * Create supervisor coroutine scope for interactor
     */
    private val dispatcher = SupervisorJob()
    /**
     * Both scopes share one SupervisorJob, so one failed send coroutine does not cancel its
     * siblings.
     */
    private val defaultScope = CoroutineScope(Dispatchers.Default + dispatcher)
    private val uiScope = CoroutineScope(Dispatchers.Main + dispatcher)

    private val heartBeatJobs = arrayListOf<Job>()
    private val playbackStatusJobs = arrayListOf<Job>()

    /**
     * Holds only the jobs from the latest runSendPlaybackStartStatisticIntent call, because each
     * call replaces the list.
     */
    private var playbackStartJobs: ArrayList<Job>? = null
    /**
     * Stays null until setStatistic runs, and the safe calls below then skip all sending.
     */
    private var stats: ArrayList<Stat>? = null
    private var playbackStatusHelper: PlaybackStatusCountHelper? = null

    /**
     * Call to statistic GET/POST request and decrement the remaining count
     * @param stat is Stat object
     * @param params params to format of stat url and body fields
     */
    private fun sendStatistic(stat: Stat, params: TemplateParams) {
        // A stat with count 3 is sent three times and then skipped. Infinite stats keep
        // decrementing, but the flag lets them keep sending.
        if (stat.count.get() > 0 || stat.isInfinityRepeat) {
            val param = params.getResolvedPairUrlAndBody(umaStat = stat)
            // A null URL becomes an empty string, while a null body is passed through unchanged.
            repository.callStatistic(pairUrlBody = param.first.orEmpty() to param.second, method = stat.method)
            stat.count.decrementAndGet()
        }
    }

    /**
     * Send simple as video_load/video_start
     * @param statName to search statistics by name
     * @param params params to set while formatting query
     */
    private fun sendSimpleStatistic(statName: String, params: TemplateParams) {
        // Unlike sendStatistic, this ignores and does not decrement count, so each call sends
        // every stat with a matching name.
        defaultScope.launch {
            stats?.filter { it.name == statName }?.forEach { stat ->
                val param = params.getResolvedPairUrlAndBody(umaStat = stat)
                repository.callStatistic(pairUrlBody = param.first.orEmpty() to param.second, method = stat.method)
            }
        }
    }

    /**
     * Cancels the jobs but not the shared SupervisorJob, so the scopes can still launch new work
     * afterwards.
     */
    override fun release() {
        stopPlaybackStart()
        stopPlaybackStatusCount()
        stopHeartBeatCount()
    }

    override fun runHeartBeatOnce(tempParams: TemplateParams) {
        stats?.filter { it.name == VIDEO_HEARTBEAT }?.forEach { stat ->
            sendStatistic(stat = stat, params = tempParams)
        }
    }

    override fun runPlaybackStatusOnce(actualParams: TemplateParams) {
        stats?.filter { it.name == PLAYBACK_STATUS }?.forEach { stat ->
            sendStatistic(stat = stat, params = actualParams)
        }
    }

    override fun runSendPlaybackStartStatisticIntent(
        playedTime: Long,
        getActualParamsFun: () -> TemplateParams
    ) {
        // Played time is subtracted from the delay. With a delay of 10 s and playedTime 4000 ms
        // the job waits 6000 ms, and if playback is already past the mark it sends immediately.
        playbackStartJobs =
            stats?.filter { it.name == PLAYBACK_START }
                ?.map { stat ->
                    defaultScope.launch {
                        // Wait until the playback reaches the statistic delay
                        val startDelayMs = (stat.delay * MS_IN_SEC).toLong() - playedTime
                        if (startDelayMs > 0) delay(startDelayMs)
                        // Params are read on the main dispatcher at send time, so they reflect
                        // playback state after the wait rather than when the job was scheduled.
                        val params = withContext(uiScope.coroutineContext) { getActualParamsFun() }
                        sendStatistic(stat = stat, params = params)
                    }
                }?.toCollection(arrayListOf())
    }

    override fun sendCompleteStatistic(tempParams: TemplateParams) {
        sendSimpleStatistic(statName = VIDEO_COMPLETE, params = tempParams)
    }

    override fun sendLoadStatistic(tempParams: TemplateParams) {
        sendSimpleStatistic(statName = VIDEO_LOAD, params = tempParams)
    }

    override fun sendPlaybackToCaptionsStatistic(tempParams: TemplateParams) {
        sendSimpleStatistic(statName = PLAYBACK_TO_CAPTIONS, params = tempParams)
    }

    override fun sendVideoStartStatistic(tempParams: TemplateParams) {
        sendSimpleStatistic(statName = VIDEO_START, params = tempParams)
    }

    override fun setStatistic(stats: List<PubStat>, headers: ArrayMap<String, String?>?) {
        this.stats = stats.mapNotNull { stat -> StatMapper.getInternalStat(publicStat = stat) }.toCollection(arrayListOf())
        headers?.let { repository.setHeaders(it) }
        // Random.nextInt throws on a bound of zero or less, hence the guard. With a limit of 30
        // the offset is 0 to 29000 ms.
        val randomDelayMs = if (pbStatusRandomLimitSec > 0) Random.nextInt(pbStatusRandomLimitSec) * MS_IN_SEC else 0L
        playbackStatusHelper = PlaybackStatusCountHelper(randomDelayMs)
    }

    /**
     * Each heartbeat job waits one full delay before its first send.
     */
    override fun startHeartBeatCount(getActualParamsFun: () -> TemplateParams) {
        stats?.filter { it.name == VIDEO_HEARTBEAT }?.forEach { stat ->
            heartBeatJobs.add(
                defaultScope.launch {
                    // Repeat the statistic every stat delay while it has sends left
                    while (isActive && (stat.count.get() > 0 || stat.isInfinityRepeat)) {
                        delay((stat.delay * MS_IN_SEC).toLong())
                        val params = withContext(uiScope.coroutineContext) { getActualParamsFun() }
                        sendStatistic(stat = stat, params = params)
                    }
                }
            )
        }
    }

    override fun startPlaybackStatusCount(time: Long, getActualParamsFun: () -> TemplateParams) {
        // This is checked once before the loop, so the first call starts a job for every
        // playback_status stat. Later calls do nothing until stopPlaybackStatusCount empties the
        // list.
        val notStarted = playbackStatusJobs.isEmpty()
        stats?.filter { it.name == PLAYBACK_STATUS }?.forEach { stat ->
            if (notStarted) {
                val startDelayMs = (stat.delay * MS_IN_SEC).toLong()
                // A configured delay of zero means no initial wait, and a missing helper also
                // falls back to zero.
                val startDelayWithHelperMs =
                    if (startDelayMs > 0) playbackStatusHelper?.getDelayByStartTime(time, startDelayMs) ?: 0L else 0L

                playbackStatusJobs.add(
                    defaultScope.launch {
                        delay(startDelayWithHelperMs)
                        // Repeat the statistic every stat delay while it has sends left
                        while (isActive && (stat.count.get() > 0 || stat.isInfinityRepeat)) {
                            val params = withContext(uiScope.coroutineContext) { getActualParamsFun() }
                            // Unlike heartbeats, status jobs send first and then wait one delay
                            // between sends.
                            sendStatistic(stat = stat, params = params)
                            delay((stat.delay * MS_IN_SEC).toLong())
                        }
                    }
                )
            }
        }
    }

    override fun stopHeartBeatCount() {
        heartBeatJobs.forEach { it.cancel(cause = null) }
        // Clearing the list drops references to the cancelled jobs.
        heartBeatJobs.clear()
    }

    override fun stopPlaybackStart() {
        // The list is not cleared, so it keeps the cancelled jobs until the next run call replaces
        // it.
        playbackStartJobs?.forEach { it.cancel(cause = null) }
    }

    override fun stopPlaybackStatusCount() {
        playbackStatusJobs.forEach { it.cancel(cause = null) }
        playbackStatusJobs.clear()
    }

    /**
     * Each constant is compared against Stat.name to select which configured stats a method sends.
     */
    private companion object {
        const val PLAYBACK_START = "playback_start"
        const val PLAYBACK_STATUS = "playback_status"
        const val PLAYBACK_TO_CAPTIONS = "playback_to_captions"
        const val VIDEO_COMPLETE = "video_complete"
        const val VIDEO_HEARTBEAT = "video_heartbeat"
        const val VIDEO_LOAD = "video_load"
        const val VIDEO_START = "video_start"
    }
}
