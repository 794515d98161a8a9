/*
 * Handles connection events for an actor that reacts to events passed into handle. Init stores a
 * result callback and starts the lifecycle and result handlers. A packet id sends a request with
 * the current netstat connections and records the send time. Delivery results for tracked ids are
 * reported through the callback. trySend runs on execute and on each return to the foreground, and
 * it checks configuration, timing, the enabled flag and region before it sends CountEvent.
 * Terminal results clear the callback, and progress results keep it.
 */
package com.misavel.prevention

import co.touchlab.stately.concurrency.AtomicBoolean
import com.misavel.prevention.mobile_kit.results.ConnectionsEventResult
import com.misavel.prevention.mobile_kit.results.KfpResult
import kotlin.time.DurationUnit
import kotlin.time.toDuration

internal class ConnectionsEventSender(
    private val currentTime: Clock2,
    private val netstatInfoProvider: NetstatConnectionReader,
    private val appLifecycleTracker: BaseEventEmitter,
    private val eventsCounterManager: EventsCounterBase,
    private val eventsManager: HandlerAction,
    configManager: BaseAction,
    private val preferencesManager: PreferencesSyncer,
    private val resultHandler: BaseEventHandler,
    eventCommonParametersManager: EventCommonParametersManager) : InitHandler(configManager, eventCommonParametersManager, preferencesManager) {

    /**
     * Holds ids sent by sendPacket that are not yet confirmed. A delivery removes its id. A failed
     * delivery leaves the id in place, so a later successful delivery can still report Success.
     */
    private val sentPacketIds = mutableSetOf<Int>()
    /**
     * Cleared by notifyCallback after terminal results. Init, Sent and ResendAfterNetworkError
     * leave it set so that later results still reach the caller.
     */
    private var callback: ((result: ConnectionsEventResult) -> Unit)? = null
    private val initialized = AtomicBoolean(false)
    private val initNotified = AtomicBoolean(false)
    /**
     * Reset on every foreground transition, so Sent is reported at most once per foreground
     * period. Later tries in the same period report AlreadySent.
     */
    private val sentNotified = AtomicBoolean(false)

    override suspend fun handle(event: Event2, actor: ActorBase) {
        when (event) {
            is Init -> init(event.resultCallback)

            is ActivityStateEvent -> onAppStateChanged(event.state)

            is PacketIdEvent -> sendPacket(event.value)
            is KfpResultEvent -> {
                when (val result = event.result) {
                    is KfpResult.PacketDelivered -> {
                        // remove returns true only for a tracked id, so a repeated or unknown
                        // delivery report cannot produce a second Success.
                        if (sentPacketIds.remove(result.packet.header().packetId()))
                            notifyCallback(ConnectionsEventResult.Success)
                    }
                    is KfpResult.PacketNotDelivered -> {
                        if (sentPacketIds.contains(result.packet.header().packetId()))
                            notifyCallback(ConnectionsEventResult.ResendAfterNetworkError, false)
                    }
                }
            }

            else -> super.handle(event, actor)
        }
    }

    fun init(callback: ((result: ConnectionsEventResult) -> Unit)?) {
        // On API 29 and above it reports NotSupported and returns before initialized is set, so
        // repeated calls keep getting NotSupported.
        if (CommonUtils.isApiLevelAtLeast(29)) {
            callback?.invoke(ConnectionsEventResult.NotSupported)
            return
        }

        // Only the first call stores its callback and sends the init events. Every later call gets
        // AlreadyInit.
        if (initialized.compareAndSet(false, true)) {
            this.callback = callback

            send(InitEvent2, appLifecycleTracker)
            send(InitEvent, resultHandler)
            registerDependencies()
        } else {
            callback?.invoke(ConnectionsEventResult.AlreadyInit)
        }
    }

    private fun notifyCallback(result: ConnectionsEventResult, clearCallback: Boolean = true) {
        callback?.invoke(result)
        if (clearCallback) callback = null
    }

    fun onAppStateChanged(state: AppState) {
        when (state) {
            AppState.FOREGROUND -> {
                sentNotified.value = false
                trySend()
            }
            else -> {}
        }
    }

    fun sendPacket(packetId: Int) {
        sentPacketIds.add(packetId)
        send(
            RequestEvent(ConnectionsEventModel(
                netstatInfoProvider.listConnections(),
                packetId,
                commonParameters)
        ), eventsManager)
        // Sends the current time in whole milliseconds to preferencesManager.
        send(LongEvent(currentTime.now().inWholeMilliseconds), preferencesManager)
    }

    override suspend fun onExecute() {
        trySend()
    }

    private fun trySend() {
        // Without configuration it returns quietly, and the callback is neither invoked nor
        // cleared.
        if (!isConfigured) return

        // Too soon since the last send
        val now = currentTime.now()
        // The minimum gap comes from config.passiveBiometricsMotionEventSleepInterval. Example: if
        // the last event was 1000 ms ago and the interval is 5 s, the result is NoTime and the
        // callback is cleared.
        if (now - preferences.lastConnectionsEventTime().toDuration(DurationUnit.MILLISECONDS) <
            config.passiveBiometricsMotionEventSleepInterval) {
            notifyCallback(ConnectionsEventResult.NoTime)
            return
        }

        if (!config.connectionsEventEnabled) {
            notifyCallback(ConnectionsEventResult.DisabledInConfig)
            return
        }

        // Init is reported only once per instance. It comes before the region check, so a
        // BadRegion result can still follow it.
        if (initNotified.compareAndSet(false, true))
            notifyCallback(ConnectionsEventResult.Init, false)

        if (preferences.isBadRegion() == true) {
            notifyCallback(ConnectionsEventResult.BadRegion)
            return
        }

        // Reporting Sent only sends CountEvent to eventsCounterManager. The request itself goes
        // out through sendPacket.
        if (sentNotified.compareAndSet(false, true)) {
            notifyCallback(ConnectionsEventResult.Sent, false)
            send(CountEvent, eventsCounterManager)
        } else {
            notifyCallback(ConnectionsEventResult.AlreadySent)
        }
    }
}
