/*
 * Samples the device audio mode on alarm ticks and turns each change into a numeric state value
 * that is queued and later sent as a VoIP event packet. An InitAction starts monitoring. onExecute
 * reads the scan rate and interval from config and arms the first ModeCheckEvent alarm, and
 * RetryCheckEvent alarms keep resampling while the mode stays in communication. Each queued value
 * waits for a PacketIdEvent that pairs it with a packet id, and delivery results for those ids are
 * reported through notifyResult. All state lives in plain mutable fields except the two atomic
 * flags.
 */
package com.misavel.prevention

import android.media.AudioManager
import com.misavel.prevention.mobile_kit.results.KfpResult
import com.misavel.prevention.mobile_kit.results.VoipCallResult
import java.io.IOException
import java.util.LinkedList
import java.util.Queue
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

internal class VoipCallTracker(
    private val audioManager: AudioManager?,
    private val eventsCounterManager: EventsCounterManager,
    private val eventsManager: EventsManager,
    configManager: ConfigManager,
    preferencesManager: PreferencesSyncer,
    private val alarmClock: AlarmClock,
    private val resultHandler: BaseEventHandler,
    eventCommonParametersManager: EventCommonParametersManager,
    private val alarmTimeout: Duration = DEFAULT_ALARM_TIMEOUT
): AbstractEventSender(configManager, eventCommonParametersManager, preferencesManager) {
    /**
     * The two alarm ids differ by one, so each message can be scheduled and cancelled on the alarm
     * clock independently.
     */
    companion object {
        val DEFAULT_ALARM_TIMEOUT: Duration = 1.seconds

        val FIRST_ALARM_INTERVAL: Int = AlarmClock.DEFAULT_ID
        val SECOND_ALARM_INTERVAL: Int = AlarmClock.DEFAULT_ID + 1
    }

    object ModeCheckEvent : AlarmMessage(FIRST_ALARM_INTERVAL)

    object RetryCheckEvent : AlarmMessage(SECOND_ALARM_INTERVAL)

    /**
     * One-shot callback taken from the first InitAction and cleared after the first result it
     * receives.
     */
    private var resultCallback: ((VoipCallResult) -> Unit)? = null

    /**
     * Retries left for the current call, reset to maxInitCounter by onExecute and whenever the
     * audio mode leaves communication.
     */
    private var initCounter = 0
    private var maxInitCounter = 0

    /**
     * Last sampled state: 0 before any sample, then 1, 8, 4 or 400 as set by updateCallState.
     */
    private var telecomMode = 0

    private var scanInterval: Duration = Duration.ZERO

    /**
     * Ids of packets this tracker sent that have not yet been confirmed as delivered.
     */
    private val packetIds = mutableSetOf<Int>()
    private val callStates: Queue<Int> = LinkedList()
    private val initialized = AtomicBoolean(false)
    private val initSent = AtomicBoolean(false)

    @Throws(IOException::class)
    public override suspend fun handle(event: Event, scope: ActorBase) = when(event) {
        is InitAction -> {
            val callback = event.resultCallback
            // Only the first InitAction keeps its callback and starts monitoring; any later caller
            // gets AlreadyInit at once.
            if (initialized.compareAndSet(false, true)) {
                resultCallback = callback
                send(EventTrackerInitAction, resultHandler)

                startMonitoring()
            } else {
                callback?.invoke(VoipCallResult.AlreadyInit)
            }
        }
        is PacketIdEvent -> sendPacket(event.packetId)
        is KfpResultEvent -> {
            when (val result = event.result) {
                is KfpResult.PacketDelivered -> {
                    // Only ids still held here yield Success, and removing the id means a repeated
                    // delivery result for it is ignored.
                    if (packetIds.remove(result.packet.metadata.eventId)) {
                        notifyResult(VoipCallResult.Success)
                    }
                }

                is KfpResult.PacketNotDelivered -> {
                    // The id stays in the set, so a later delivery of the same packet can still
                    // report Success.
                    if (packetIds.contains(result.packet.metadata.eventId)) {
                        notifyResult(VoipCallResult.ResendAfterNetworkError)
                    }
                }

                else -> {}
            }
        }

        is ModeCheckEvent -> {
            updateCallState()
        }
        is RetryCheckEvent -> {
            handleRetry()
        }
        else -> super.handle(event, scope)
    }

    override suspend fun onExecute() {
        if (config.isEnabled) {
            // Init is reported on the first enabled execution only.
            if (initSent.compareAndSet(false, true)) {
                notifyResult(VoipCallResult.Init)
            }

            // In a bad region both alarms are cancelled and the counters below are left unchanged.
            if (preferences.isBadRegion == true) {
                send(CancelAlarmMessage(ModeCheckEvent), alarmClock)
                send(CancelAlarmMessage(RetryCheckEvent), alarmClock)

                notifyResult(VoipCallResult.Warning.BadRegion)

                return
            }

            maxInitCounter = config.voipScanRate
            scanInterval = config.voipScanIntervalDuration
            initCounter = maxInitCounter

            // The first mode check is armed only if the alarm clock does not already hold its id,
            // so repeated executions do not stack alarms.
            if (!alarmClock.matchesId(ModeCheckEvent.id)) {
                send(DurationMessage(interval = alarmTimeout, message = ModeCheckEvent), alarmClock)
            }
        } else {
            send(CancelAlarmMessage(ModeCheckEvent), alarmClock)
            send(CancelAlarmMessage(RetryCheckEvent), alarmClock)

            notifyResult(VoipCallResult.DisabledInConfig)
        }
    }

    /**
     * Every result goes to resultHandler, but the callback sees only the first one after
     * InitAction because it is cleared here.
     */
    private fun notifyResult(result: VoipCallResult) {
        send(KfpResultWrapper(result), resultHandler)
        resultCallback?.invoke(result)
        resultCallback = null
    }

    private fun enqueueCounter(value: Int) {
        callStates.add(value)
        send(CountEvent, eventsCounterManager)
    }

    private fun sendPacket(packetId: Int) {
        // Values leave the queue in the order enqueueCounter added them; if the queue is empty,
        // the packet id is not recorded and nothing is sent.
        val value = callStates.poll()
        if (value != null) {
            packetIds += packetId
            send(SendPacketEvent(VoIPEventModel(count = value, eventId = packetId, commonParameters = commonParameters)), eventsManager)
        }
    }

    private fun updateCallState() {
        if (audioManager != null) {
            if (audioManager.mode == AudioManager.MODE_IN_COMMUNICATION) {
                when(telecomMode) {
                    // Entering communication from any non-communication state queues 1 and, while
                    // retries remain, schedules a retry after scanInterval.
                    0, 4, 400 -> {
                        telecomMode = 1

                        enqueueCounter(telecomMode)

                        if (initCounter > 0) {
                            initCounter--

                            send(MessageEvent(scanInterval, RetryCheckEvent), alarmClock)
                        }
                    }
                    // A second sample in communication moves 1 to 8 without queuing anything, and
                    // a state of 8 is left as it is.
                    1 -> telecomMode = 8
                }
            } else {
                when(telecomMode) {
                    // Leaving communication after a call queues 4, restores the retry budget and
                    // cancels any pending retry.
                    1, 8 -> {
                        telecomMode = 4

                        initCounter = maxInitCounter
                        send(CancelAlarmMessage(RetryCheckEvent), alarmClock)

                        enqueueCounter(telecomMode)
                    }
                    0 -> {
                        telecomMode = 400

                        enqueueCounter(telecomMode)
                    }
                }
            }
        } else if (telecomMode == 0) {
            telecomMode = 400

            enqueueCounter(telecomMode)
        }
    }

    /**
     * With voipScanRate 3, entering communication drops initCounter to 2. The retries then move 1
     * to 8, queue 8 and drop the counter to 1 and then 0. The third retry queues 8 but schedules
     * nothing further.
     */
    private fun handleRetry() {
        updateCallState()

        // The current state is queued after updateCallState runs, so a retry that sees the call
        // end queues 4 twice.
        enqueueCounter(telecomMode)

        if (telecomMode == 8) {
            if (initCounter > 0) {
                initCounter--

                send(MessageEvent(scanInterval, RetryCheckEvent), alarmClock)
            }
        }
    }
}
