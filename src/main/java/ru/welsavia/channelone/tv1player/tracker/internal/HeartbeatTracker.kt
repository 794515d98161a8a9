/*
 * Sends periodic heartbeats and one-shot TNS heartbeats to an optional statistic tracker on the IO
 * dispatcher, each kind as a job launched in this scope. A start call does nothing while its job
 * is active, and stop cancels the job. The TNS flow emits once, waits its period, then cancels its
 * own job, so sendSingleHeartbeatTns restarts it to fire again. After release cancels the
 * supervisor, new launches in this scope are cancelled at once.
 */
package ru.welsavia.channelone.tv1player.tracker.internal

import kotlin.coroutines.CoroutineContext

import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

import ru.welsavia.channelone.tv1player.util.Loggi

class HeartbeatTracker @JvmOverloads constructor(
    private val valvoroStatisticTrackers: ValvoroStatisticTracker? = null,
) : CoroutineScope {
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.IO + supervisorJob

    private val supervisorJob: CompletableJob = SupervisorJob()

    private var heartbeatJob: Job? = null
    /**
     * A period of -1 or a missing tracker falls back to the default; the value goes to delay,
     * which counts milliseconds, so the default waits 30 seconds.
     */
    private val heartbeatPeriodSec: Long =
        valvoroStatisticTrackers?.trackingInfo?.heartbeatPeriodSec?.takeIf { it != -1L }
            ?: DEFAULT_HEARTBEAT_INTERVAL

    private var heartbeatTnsJob: Job? = null
    private val heartbeatTnsPeriodSec: Long =
        valvoroStatisticTrackers?.trackingInfo?.heartbeatTnsPeriodSec?.takeIf { it != -1L }
            ?: DEFAULT_HEARTBEAT_INTERVAL

    fun release() {
        stopHeartbeat()
        stopHeartbeatTns()

        supervisorJob.cancel()
    }

    fun sendSingleHeartbeatTns() {
        stopHeartbeatTns()
        startHeartbeatTns()
    }

    fun startHeartbeat() {
        Loggi.d(HEARTBEAT_TAG, "try to start heartbeat")
        if (heartbeatJob != null && heartbeatJob?.isActive == true) {
            return
        }

        heartbeatJob = heartbeatFlow.onEach {
            valvoroStatisticTrackers?.heartbeat()
        }.launchIn(this)
        Loggi.d(HEARTBEAT_TAG, "heartbeat started")
    }

    fun startHeartbeatTns() {
        Loggi.d(HEARTBEAT_TNS_TAG, "try to start heartbeat tns")
        if (heartbeatTnsJob != null && heartbeatTnsJob?.isActive == true) {
            return
        }

        heartbeatTnsJob = heartbeatTnsFlow.onEach {
            valvoroStatisticTrackers?.heartbeatTns()
        }.launchIn(this)
    }

    fun stopHeartbeat() {
        Loggi.d(HEARTBEAT_TAG, "try to stop heartbeat")

        heartbeatJob?.cancel()
        heartbeatJob = null
    }

    fun stopHeartbeatTns() {
        Loggi.d(HEARTBEAT_TNS_TAG, "try to stop heartbeat tns")

        heartbeatTnsJob?.cancel()
        heartbeatTnsJob = null
    }

    private val heartbeatFlow: Flow<Unit> = flow {
        while (true) {
            // Emits before the first delay, so a heartbeat is sent at once and then once per
            // period until the job is cancelled.
            emit(Unit)
            delay(heartbeatPeriodSec)
        }
    }

    private val heartbeatTnsFlow: Flow<Unit> = flow {
        emit(Unit)
        delay(heartbeatTnsPeriodSec)
        // Cancels its own job from inside, so the TNS job ends after one heartbeat plus one
        // period; until then startHeartbeatTns does nothing.
        stopHeartbeatTns()
    }

    companion object {
        const val DEFAULT_HEARTBEAT_INTERVAL = 30_000L

        const val HEARTBEAT_TAG = "HEARTBEAT"
        const val HEARTBEAT_TNS_TAG = "HEARTBEAT_TNS"
    }
}
