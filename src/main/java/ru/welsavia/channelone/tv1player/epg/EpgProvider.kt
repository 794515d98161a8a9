/*
 * Keeps a program guide current by fetching the EPG, correcting the local clock with the server's
 * date header, and working out which program is airing. startEpgApiRequestLoop fetches every five
 * minutes. Each successful response replaces a ten-second loop that re-evaluates that same
 * response. Every evaluation passes the program list to InternalEpgListener. When the airing
 * program changes, the provider also picks its ads, tracking and TVIS URL before notifying.
 * firstOnceRequest does a single fetch and evaluation, and releaseEpgProvider cancels all work.
 */
package ru.welsavia.channelone.tv1player.epg

import com.google.gson.stream.MalformedJsonException
import java.util.Date
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import retrofit2.Retrofit
import ru.welsavia.channelone.tv1player.api.EpgApi
import ru.welsavia.channelone.tv1player.api.entries.AdPositionEntry
import ru.welsavia.channelone.tv1player.api.entries.Tracking
import ru.welsavia.channelone.tv1player.api.entries.TvisEntry
import ru.welsavia.channelone.tv1player.entities.EpgProgramData
import ru.welsavia.channelone.tv1player.epg.mapper.EpgMapper
import ru.welsavia.channelone.tv1player.epg.model.ClientProgram
import ru.welsavia.channelone.tv1player.epg.model.Epg
import ru.welsavia.channelone.tv1player.epg.model.EpgInitialData
import ru.welsavia.channelone.tv1player.epg.model.EpgResponse
import ru.welsavia.channelone.tv1player.epg.model.Program
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolver
import ru.welsavia.channelone.tv1player.util.HttpRequestException
import ru.welsavia.channelone.tv1player.util.Loggi
import ru.welsavia.channelone.tv1player.util.TimeUtils
import ru.welsavia.channelone.tv1player.util.awaitResponse

class EpgProvider(
    private val epgInitialData: EpgInitialData,
    private val epgListener: InternalEpgListener,
    private val epgApiListener: EpgApiListener,
    private val retrofit: Retrofit
) : CoroutineScope {

    companion object {
        /**
         * Milliseconds between re-evaluations of the last response, which is 10 seconds.
         */
        const val DEFAULT_EPG_REFRESH_PERIOD = 10000L
        /**
         * Milliseconds between network fetches, which is five minutes.
         */
        const val DEFAULT_API_REFRESH_PERIOD = 300000L
        /**
         * Lives in the companion, so every EpgProvider instance reads and writes the same VOD
         * program through currentVodProgram.
         */
        private var vodProgram: Program = Program.emptyProgram()
    }

    private val supervisorJob = SupervisorJob()

    /**
     * The SupervisorJob keeps a failure in one launched loop from cancelling the other.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + supervisorJob

    private var epgRequestJob: Job? = null
    private var epgRefreshJob: Job? = null

    // Difference between local time and the server time from the response "date" header
    private var serverTimeOffsetMs: Long = 0
    /**
     * The last mapped list, in mapper order; it is empty until the first refresh.
     */
    private var programs = listOf<Program>()
    /**
     * Null until the first refresh. After that, an empty program stands for no match.
     */
    internal var currentProgram: Program? = null
    fun getCurrentProgram(): Program = currentProgram ?: Program.emptyProgram()
    fun getCurrentClientProgram(): ClientProgram = getCurrentProgram().toClientProgram()
    /**
     * Set together with currentTracking and currentTvisUrl, and only when the airing program
     * changes.
     */
    var currentAd: List<AdPositionEntry>? = null
        private set
    fun getEpgPrograms(): List<ClientProgram> = programs.map { it.toClientProgram() }
    var currentTvisUrl: String? = null
        private set
    var currentTracking: Tracking? = null
        private set

    var currentVodProgram: Program
        get() = vodProgram
        set(value) {
            vodProgram = value
        }

    /**
     * Runs without starting either loop and without the empty-URL check. A failed fetch leaves all
     * state untouched.
     */
    suspend fun firstOnceRequest() {
        withContext(Dispatchers.IO) {
            getEpgResponseData()?.let { refreshEpgData(it) }
        }
    }

    fun getProgramById(programId: String): Program? =
        programs.find { it.programId == programId }

    /**
     * The start is inclusive and the end exclusive. For a program spanning 100 to 200 seconds, 100
     * matches, while 200 goes to the next program or to the empty program.
     */
    fun getProgramByTimestampSec(timestampSec: Long): Program {
        val program =
            programs.find { it.period.startTime <= timestampSec && it.period.endTime > timestampSec } ?: Program.emptyProgram()
        return program
    }

    fun getVodPrograms(
        vodApiUrl: String,
        mustacheResolver: ApiMustacheResolver
    ): List<Program> {
        // Local epoch seconds, without the server offset used for the current program.
        val now = System.currentTimeMillis() / 1000
        // Keeps only programs that are already over. filter builds a new list that holds the same
        // program objects.
        val vodList: MutableList<Program> = programs.filter { now >= it.period.endTime }.toMutableList()
        vodList.apply {
            forEach {
                // Only an explicit true qualifies.
                if (true == it.isVodEnabled) {
                    val resolved = mustacheResolver.resolveProgrammeId(
                        vodApiUrl,
                        it.programId
                    )
                    val validUrl = mustacheResolver.createValidUrl(resolved)
                    // Writes into the program's own vod object, so the resolved URL is also
                    // visible through programs and getProgramById.
                    it.vod?.balancer = validUrl
                }
            }
            // The airing program is appended last as a copy flagged as a live stream. A program
            // without vod is appended with vod still null.
            currentProgram?.let {
                add(it.copy(vod = it.vod?.copy(isLiveStream = true)))
            }
        }
        return vodList
    }

    fun releaseEpgProvider() {
        Loggi.d("Release epg provider")
        epgRequestJob?.cancel()
        epgRefreshJob?.cancel()
        // Cancelling supervisorJob also cancels any other coroutine started in this scope.
        supervisorJob.cancel()
    }

    fun startEpgApiRequestLoop() {
        // Without a URL, no loop starts.
        if (epgInitialData.url.isEmpty()) return
        // Restarting cancels the earlier fetch loop first.
        epgRequestJob?.cancel()
        epgRequestJob = launch(Dispatchers.IO) {
            while (isActive) {
                // A failed fetch yields null, which leaves the previous refresh loop running on
                // the older response.
                startAsyncRefreshEpgDataLoop(getEpgResponseData())
                delay(DEFAULT_API_REFRESH_PERIOD)
            }
        }
    }

    private suspend fun getEpgResponseData(): EpgResponse? {
        // HTTP and JSON failures reach epgApiListener, while any other exception is only logged.
        // Every failure returns null and keeps the previous offset.
        return try {
            val response = retrofit.create(EpgApi::class.java).getEpg(epgInitialData.url).awaitResponse()
            Loggi.d("EPG_GET task completed")
            val time = Date().time
            // When the header is missing, the fallback is a new Date, so the offset comes out
            // close to zero.
            val date = response.headers().getDate("date")
            // Positive when the local clock is ahead. For example, local 10000 ms and server 9000
            // ms give 1000, which is later subtracted from local time.
            serverTimeOffsetMs = time - (date ?: Date()).time
            response.body()
        } catch (e: HttpRequestException) {
            Loggi.w("Epg response has http error")
            epgApiListener.onEpgApiRequestHttpErrorCode(e.code, epgInitialData.url, e)
            null
        } catch (e: MalformedJsonException) {
            Loggi.w("Epg response parse error. " + e.message)
            epgApiListener.onEpgApiParseResponseError(epgInitialData.url, e)
            null
        } catch (e: Exception) {
            Loggi.w("Epg is unavailable", e)
            null
        }
    }

    private fun startAsyncRefreshEpgDataLoop(response: EpgResponse?) {
        if (response == null) return
        // Keeps a single refresh loop, which now works on the new response.
        epgRefreshJob?.cancel()
        epgRefreshJob = launch(Dispatchers.IO) {
            while (isActive) {
                // Uses the same response on every pass and only the clock moves, so a change of
                // program is noticed within ten seconds.
                refreshEpgData(response)
                delay(DEFAULT_EPG_REFRESH_PERIOD)
            }
        }
    }

    private suspend fun refreshEpgData(response: EpgResponse) {
        withContext(Dispatchers.IO) {
            val programsData = response.programmes.orEmpty().map {
                EpgMapper.mapProgram(it, response.id, response.defaultPosterUrl)
            }
            val epgData = EpgMapper.map(response, programsData.map { it.program })
            val epg = epgData.epg
            val newPrograms = epg.programs
            // Compared against the previous list before that list is replaced.
            val isProgramListChanged = isProgramsChanged(programs, newPrograms)
            programs = newPrograms
            // Sent on every refresh, even when nothing changed. The flag says whether the list
            // differs.
            epgListener.onProgramsUpdate(newPrograms, isProgramListChanged)

            // Server time is the local time corrected by the measured offset
            val program = findCurrentProgram(epg, System.currentTimeMillis() - serverTimeOffsetMs)
            // Compared by equality. Because currentProgram starts as null, the first refresh
            // always reports a start. A stretch with no matching program reports the empty program
            // once.
            if (program != currentProgram) {
                currentProgram = program
                // Ads match by programId, while tracking and TVIS match the whole program by
                // equality.
                currentAd = findActualAds(epgData.adPositions, programsData, program)
                currentTracking = findActualTracking(epgData.tracking, programsData, program)
                // Only the first TVIS entry's URL is kept, and no entry gives null.
                val tvisUrl = findActualTvisServer(epgData.tvisEntries, programsData, program)?.firstOrNull()?.url
                // The listener hears only of a real URL change, and hears it before
                // newProgramStarted.
                if (tvisUrl != currentTvisUrl) {
                    currentTvisUrl = tvisUrl
                    epgListener.onTvisUrlChanged()
                }
                epgListener.newProgramStarted(program)
            }
        }
    }

    private fun findCurrentProgram(epg: Epg, timeMs: Long): Program =
        epg.programs.find {
            // As in getProgramByTimestampSec, the start bound is inclusive and the end bound is
            // strict.
            it.period.startTime <= with(TimeUtils) { timeMs.msToSeconds() } && it.period.endTime > with(TimeUtils) { timeMs.msToSeconds() }
        } ?: Program.emptyProgram()

    /**
     * Compares position by position using only the id, the times and the VOD and DVR flags.
     * Changes to other fields do not count, but a reordering or a size change does.
     */
    private fun isProgramsChanged(oldPrograms: List<Program>, newPrograms: List<Program>): Boolean {
        if (oldPrograms.size != newPrograms.size) return true
        for (i in newPrograms.indices) {
            val oldProgram = oldPrograms[i]
            val newProgram = newPrograms[i]
            if (newProgram.programId != oldProgram.programId ||
                newProgram.period.startTime != oldProgram.period.startTime ||
                newProgram.period.endTime != oldProgram.period.endTime ||
                newProgram.isVodEnabled != oldProgram.isVodEnabled ||
                newProgram.isDvrEnabled != oldProgram.isDvrEnabled
            ) {
                return true
            }
        }
        return false
    }

    private fun findActualAds(
        defaultAds: List<AdPositionEntry>?,
        programsData: List<EpgProgramData>,
        program: Program?
    ): List<AdPositionEntry>? {
        if (program == null) return defaultAds
        // Falls back to the EPG-wide ads when the program has no entry or its ads are null.
        return programsData.find { it.program.programId == program.programId }?.adPositions ?: defaultAds
    }

    private fun findActualTracking(
        defaultTracking: Tracking?,
        programsData: List<EpgProgramData>,
        program: Program?
    ): Tracking? {
        if (program == null) return defaultTracking
        // Uses the same fallback as findActualAds, but finds the program by equality instead of by
        // id.
        return programsData.find { it.program == program }?.tracking ?: defaultTracking
    }

    private fun findActualTvisServer(
        defaultTvisEntries: List<TvisEntry>?,
        programsData: List<EpgProgramData>,
        program: Program?
    ): List<TvisEntry>? {
        if (program == null) return defaultTvisEntries
        return programsData.find { it.program == program }?.tvisEntries ?: defaultTvisEntries
    }
}
