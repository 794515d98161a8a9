/*
 * Turns statistics events into packets, stores them in PacketQueue and delivers one packet at a
 * time through the fetcher; `sending` marks a packet in flight. The queue answers each peek with
 * PeekResult or QueueDepleted. A peeked packet is dropped if expired or past the retry period,
 * sent with an updated try timestamp, or returned with ResetToNotTaken when another packet is
 * already in flight. On success the packet is removed and the next one peeked. A failure the
 * blocked-region handler does not take schedules a retry after the backoff delay.
 */
package com.misavel.prevention

import co.touchlab.stately.concurrency.AtomicBoolean
import com.misavel.prevention.mobile_kit.results.KfpResult
import kotlin.time.Duration
import kotlin.time.Duration.Companion.days

internal class StatisticsSender(
    private val currentTime: Clock,
    private val packer: ResponseFactory,
    private val packetQueue: PacketQueue,
    private val alarmClock: RequestBase,
    private val serverTimeReader: TimerState,
    private val resultHandler: BaseEventHandler,
    private val statisticsFetcher: BaseQueueEvent,
    configManager: BaseAction,
    preferencesManager: PreferencesSyncer,
    private val badRegionResponseHandler: BlockedResponseHandler,
    private val delayStrategy: BackoffPolicy = StepBackoffPolicy(),
) : BaseRequestHandler(
    config = configManager,
    preferences = preferencesManager,
) {

    /**
     * Lets only the first flush call issue a Peek; onExecute clears it once on first start.
     */
    private val flushScheduled: AtomicBoolean = AtomicBoolean(false)
    /**
     * Makes the first-start reflush in onExecute happen at most once per instance.
     */
    private val initialized: AtomicBoolean = AtomicBoolean(false)
    private var sending: Boolean = false

    /**
     * Compared against a packet's count of active days; config replaces it in onExecute.
     */
    private var maxRetryPeriod: Duration = THREE_DAYS
    private var expiryDuration: Duration = THIRTY_DAYS

    init {
        registerDependencies()
    }

    class StatisticsEventMessage(
        val statisticsEvent: BaseEvent,
        val headers: Headers,
    ) : Event()

    override suspend fun handle(event: Event, actor: ActorBase) {
        when (event) {
            is StatisticsEventMessage -> enqueueStatistics(event.statisticsEvent, event.headers)
            is PacketQueue.PeekResult -> retryPacket(event.packet)
            is PacketQueue.QueueDepleted -> onQueueDrained()
            is ServerFetcher.FetchResult.Success -> onPacketDelivered(event.packet)
            is ServerFetcher.FetchResult.Failure -> onPacketFailed(event.packet, event.cause)
            else -> super.handle(event, actor)
        }
    }

    override suspend fun onExecute() {
        maxRetryPeriod = config.statisticsStoragePeriod
        expiryDuration = config.voipScanInterval

        flush()
        // The flush on the line above already set flushScheduled to true, so it is cleared here so
        // that this second flush can peek again.
        if (preferences.isFirstStart() && initialized.compareAndSet(expected = false, new = true)) {
            flushScheduled.value = false
            flush()
        }
    }

    private fun onPacketDelivered(packet: Packet) {
        sending = false
        delayStrategy.reset()
        send(KfpResultWrapper(KfpResult.PacketDelivered(packet)), resultHandler)
        discardPacket(packet)
    }

    private fun enqueueStatistics(statisticsEvent: BaseEvent, headers: Headers) {
        val packet = packer.create(statisticsEvent, headers)
        // When idle, PushAndPeek starts delivery of the new packet; while a packet is in flight,
        // it is only stored.
        if (!sending) {
            send(PacketQueue.PushAndPeek(packet), packetQueue)
        } else {
            send(PacketQueue.Push(packet), packetQueue)
        }
    }

    private fun retryPacket(oldPacket: Packet?) {
        oldPacket ?: return
        // Uses the server-time reader while it is running, otherwise the local clock; all
        // comparisons below are in milliseconds.
        val currentTime = if (serverTimeReader.isRunning) {
            serverTimeReader.elapsed()
        } else {
            currentTime.now()
        }.inWholeMilliseconds

        // Packets older than the expiry period are dropped
        if (currentTime - oldPacket.createTimestamp > expiryDuration.inWholeMilliseconds) {
            discardPacket(oldPacket);return
        }

        val activeDays = oldPacket.activeDays
        val nextTryOneDay = oldPacket.lastTryTimestamp + 1.days.inWholeMilliseconds
        // Example: if lastTryTimestamp is 0, a time of 86,400,001 ms counts as a new day.
        val isDayChanged = currentTime > nextTryOneDay

        // More than a day since the last attempt counts as another active day
        if (isDayChanged) {
            val nextActiveDays = activeDays + 1
            // Example: activeDays 3 with a 3-day maxRetryPeriod gives 4 > 3, so the packet is
            // discarded.
            if (nextActiveDays > maxRetryPeriod.inWholeDays) {
                discardPacket(oldPacket); return
            } else if (!sending) {
                sending = true
                val newPacket = oldPacket.copy(
                    activeDays = nextActiveDays,
                    lastTryTimestamp = currentTime,
                )
                send(PacketQueue.UpdateLastTryTimestampAndActiveDays(newPacket), packetQueue)
                send(ServerFetcher.Payload(newPacket), statisticsFetcher)
            } else {
                // Another packet is in flight, so this one is released back to the queue
                // untouched.
                send(PacketQueue.ResetToNotTaken(oldPacket), packetQueue)
            }
        } else {
            if (!sending) {
                sending = true
                val newPacket = oldPacket.copy(lastTryTimestamp = currentTime)
                send(PacketQueue.UpdateLastTryTimestamp(newPacket), packetQueue)
                send(ServerFetcher.Payload(newPacket), statisticsFetcher)
            } else {
                send(PacketQueue.ResetToNotTaken(oldPacket), packetQueue)
            }
        }
    }

    private fun onPacketFailed(packet: Packet, cause: Throwable) {
        // If the blocked-region handler takes the error, `sending` stays set and no retry is
        // scheduled.
        if (!badRegionResponseHandler.handleError(cause)) {
            sending = false
            send(KfpResultWrapper(KfpResult.PacketNotDelivered(packet)), resultHandler)
            send(PacketQueue.ResetToNotTaken(packet), packetQueue)

            // The retry uses the current delay; the policy is then advanced for the next failure
            // and reset on delivery.
            send(TimedEvent(delayStrategy.currentDelay, packet), alarmClock)
            delayStrategy.advance()
        }
    }

    private fun discardPacket(packet: Packet) {
        send(PacketQueue.RemoveAndPeek(packet), packetQueue)
    }

    /**
     * Clears the in-flight flag and asks the queue for another peek.
     */
    private fun onQueueDrained() {
        sending = false
        send(PacketQueue.Peek, packetQueue)
    }

    private fun flush() {
        if (flushScheduled.compareAndSet(expected = false, new = true)) {
            send(PacketQueue.Peek, packetQueue)
        }
    }

    private companion object {
        val THREE_DAYS = 3.days
        val THIRTY_DAYS = 30.days
    }
}
