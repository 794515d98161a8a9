/*
 * Tracks whether a VPN is active and reports it through actor messages and a caller's callback. An
 * Init message records the starting VPN state and the callback, then announces start-up to the
 * result handler and the lifecycle tracker. Each move to the foreground rechecks the state and
 * sends a count event when it has changed. Integer messages become VPN events sent to the events
 * manager, and delivery results for those packet ids are passed on to the callback.
 */
package com.misavel.prevention

import com.misavel.prevention.mobile_kit.results.KfpResult
import com.misavel.prevention.mobile_kit.results.VpnConnectionResult
import java.util.concurrent.atomic.AtomicBoolean

class VpnConnectionHandler(
    private val vpnDetector: VpnDetector,
    private val appLifecycleTracker: BaseEventEmitter,
    private val eventsCounterManager: EventsCounterManager,
    private val eventsManager: EventsManager,
    configManager: ConfigManager,
    private val resultHandler: BaseEventHandler,
    eventCommonParametersManager: EventCommonParametersManager,
    preferencesManager: PreferencesSyncer
) : CommonParamsBase(configManager, eventCommonParametersManager, preferencesManager) {

    /**
     * Holds the last VPN state seen; it is the baseline for change detection and the value stamped
     * into each VpnEvent that is sent.
     */
    private var vpnActive = false
    private var resultCallback: ((VpnConnectionResult) -> Unit)? = null
    // Ids of VPN events that were sent and still await a delivery result
    private val packetIds = mutableSetOf<Int>()
    /**
     * Each flag flips only once through compareAndSet, so init runs once, the Init result is
     * reported once, and Sent is reported once.
     */
    private val initStarted = AtomicBoolean(false)
    private val initSent = AtomicBoolean(false)
    private val eventSent = AtomicBoolean(false)

    override suspend fun handle(msg: Event2, sender: ActorBase) {
        when (msg) {
            is InitActionBase.Init -> {
                val callback = msg.resultCallback
                // A second Init does not replace the first callback; only the new caller receives
                // AlreadyInit.
                if (initStarted.compareAndSet(false, true)) {
                    vpnActive = isVpnActive()
                    resultCallback = callback
                    send(InitEvent, resultHandler)
                    send(InitEvent2, appLifecycleTracker)
                    registerDependencies()
                } else {
                    callback?.invoke(VpnConnectionResult.AlreadyInit)
                }
            }

            is ActivityStateEvent -> when (msg.state) {
                AppState.FOREGROUND -> checkVpnState()
                else -> {
                }
            }

            is IntValueEvent -> {
                enqueuePacket(msg.value)
            }

            is KfpResultEvent -> {
                msg.result.let {
                    when (it) {
                        is KfpResult.PacketDelivered -> {
                            // remove returns false for unknown or already confirmed ids, so
                            // Success is reported at most once per packet, and reporting it clears
                            // the callback.
                            if (packetIds.remove(it.packet.event.packetId)) {
                                notifyResult(VpnConnectionResult.Success)
                            }
                        }

                        is KfpResult.PacketNotDelivered -> {
                            // The id stays pending and the callback is kept, so a later delivery
                            // of the same packet can still report Success.
                            if (packetIds.contains(it.packet.event.packetId)) {
                                notifyResult(VpnConnectionResult.ResendAfterNetworkError, false)
                            }
                        }
                    }
                }
            }
            else -> super.handle(msg, sender)
        }
    }

    /**
     * Results sent with resetCallback false (Init, Sent and ResendAfterNetworkError) keep the
     * callback for later outcomes; any other result removes it.
     */
    private fun notifyResult(result: VpnConnectionResult, resetCallback: Boolean = true) {
        resultCallback?.invoke(result)
        if (resetCallback) {
            resultCallback = null
        }
    }

    private fun enqueuePacket(packetId: Int) {
        packetIds.add(packetId)
        send(SendPacketEvent(VpnEvent(vpnActive, packetId, commonParameters)), eventsManager)
    }

    /**
     * When the config is enabled and the region is good, the first run reports Init and then Sent,
     * sends one count event and keeps the callback. A later run reports AlreadySent and clears the
     * callback.
     */
    override suspend fun onExecute() {
        if (config.vpnEventEnabled) {
            if (initSent.compareAndSet(false, true)) {
                notifyResult(VpnConnectionResult.Init, false)
            }
            if (preferences.isBadRegion == true) {
                notifyResult(VpnConnectionResult.BadRegion)
            } else {
                if (eventSent.compareAndSet(false, true)) {
                    notifyResult(VpnConnectionResult.Sent, false)
                    send(CountEvent, eventsCounterManager)
                } else {
                    notifyResult(VpnConnectionResult.AlreadySent)
                }
            }
        } else {
            notifyResult(VpnConnectionResult.DisabledInConfig)
        }
    }

    fun checkVpnState() {
        if (isConfigured && config.vpnEventEnabled && preferences.isBadRegion != true) {
            val newVpnState = isVpnActive()
            // Only a change sends a status, for example false at init and then true on foreground;
            // an unchanged state sends nothing.
            if (newVpnState != vpnActive) {
                vpnActive = newVpnState
                sendVpnStatus()
            }
        }
    }

    fun isVpnActive() = vpnDetector.isVpnActive()

    private fun sendVpnStatus() {
        if (isConfigured && (preferences.isBadRegion == true).not()) {
            if (config.vpnEventEnabled) {
                send(CountEvent, eventsCounterManager)
            }
        }
    }
}
