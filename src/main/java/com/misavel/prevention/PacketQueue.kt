package com.misavel.prevention

import co.touchlab.stately.concurrency.AtomicBoolean
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

class PacketQueue(
    val storage: FileStore2,
    configManager: ConfigManager,
    preferencesManager: PreferencesManager2,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : BaseRequestHandler(configManager, preferencesManager = preferencesManager, dispatcher = dispatcher) {

    object Peek : Event()
    data class Push(val packet: Packet) : Event()
    data class PushAndPeek(val packet: Packet) : Event()
    data class RemoveAndPeek(val packet: Packet) : Event()
    data class ResetToNotTaken(val packet: Packet) : Event()
    data class PeekResult(val packet: Packet?) : Event()
    data class UpdateLastTryTimestamp(val packet: Packet) : Event()
    data class UpdateLastTryTimestampAndActiveDays(val packet: Packet) : Event()

    // Ids of taken packets, so a packet is not handed out twice.
    private val inFlightIds: MutableSet<String> = mutableSetOf()

    // Set once preferences report a change; peeks then take the oldest stored packet.
    private val draining = AtomicBoolean(false)

    init {
        registerDependencies()
    }

    override suspend fun handle(event: Event, q: ActorBase) {
        when (event) {
            is Push -> push(event.packet)
            is PushAndPeek -> pushAndPeek(event.packet, q)
            is Peek -> handlePeek(q)
            is RemoveAndPeek -> acknowledgeAndPeek(event.packet, q)
            is ResetToNotTaken -> releaseId(event.packet)
            is UpdateLastTryTimestamp -> updateLastTryTimestamp(event.packet)
            is UpdateLastTryTimestampAndActiveDays -> updateLastTryTimestampAndActiveDays(event.packet)
            else -> super.handle(event, q)
        }
    }

    override suspend fun onExecute() {
        // Nothing in this class sets draining back to false.
        if (preferences.isChanged()) {
            draining.value = true
        }
    }

    /**
     * Loads one packet from file storage and hands it over unless it is already taken.
     * While draining, the oldest packet is loaded; otherwise the one at index 1.
     */
    fun handlePeek(q: ActorBase) {

        val d = if (draining.value) {
            storage.getOldest()
        } else {
            storage.getByIndex(1)
        }

        // An already-taken packet yields a null result rather than the next stored packet.
        if (d != null && !inFlightIds.contains(d.id)) {
            // The id is marked before sending, so a repeated peek cannot hand out the same packet
            // again.
            inFlightIds.add(d.id)
            send(PeekResult(d), q)
        } else {
            send(PeekResult(null), q)
        }
    }

    fun push(d: Packet) {
        // The per-type cap on similar stored events applies only once config is set.
        if (isConfigSet()) {
            storage.saveAt(d, config.maxNumberOfSimilarEventsInStorage)
        } else {
            storage.saveAt(d)
        }
    }

    fun pushAndPeek(d: Packet, q: ActorBase) {
        // Storing first lets the following peek return the packet just pushed.
        push(d)
        handlePeek(q)
    }

    /**
     * After success processing remove it from file storage.
     */
    fun acknowledge(d: Packet) {
        // Freeing the id lets a later peek hand out a packet with this id again.
        inFlightIds.remove(d.id)
        storage.store(d)
    }

    fun acknowledgeAndPeek(d: Packet, q: ActorBase) {
        acknowledge(d)
        handlePeek(q)
    }

    fun releaseId(d: Packet) {
        // The packet stays stored and is only made available to the next peek.
        inFlightIds.remove(d.id)
    }

    fun updateLastTryTimestamp(d: Packet) {
        storage.remove(d)
    }

    fun updateLastTryTimestampAndActiveDays(d: Packet) {
        storage.update(d)
    }
}
