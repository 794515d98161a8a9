/*
 * Sends app signature packets and reports progress through a callback supplied by the Init event.
 * The first Init stores that callback, sends InitEvent to the result handler and registers
 * dependencies, while any later Init only answers AlreadyInit. Each onExecute checks config and
 * preferences, reports Init, BadRegion, Sent, AlreadySent or DisabledInConfig, and sends
 * CountEvent to the events counter on the first send. Each PacketIdEvent marks its id as pending
 * and sends an AppSignaturePacket to the events manager. A KfpResultEvent for a pending id then
 * reports Success, which ends the flow, or ResendAfterNetworkError, which keeps it open.
 */
package com.misavel.prevention

import co.touchlab.stately.concurrency.AtomicBoolean
import com.misavel.prevention.mobile_kit.results.AppSignatureResult
import com.misavel.prevention.mobile_kit.results.KfpResult

class AppSignatureSender(
    private val eventsCounterManager: EventsCounterBase,
    private val eventsManager: EventsManager,
    configManager: ConfigManager,
    private val appInfo: RecordSource,
    private val resultHandler: BaseEventHandler,
    eventCommonParametersManager: EventCommonParametersManager,
    preferencesManager: PreferencesSyncer
) : BaseInitializer(configManager, eventCommonParametersManager, preferencesManager) {
    private val initialized = AtomicBoolean(false)
    private val initSent = AtomicBoolean(false)
    private val sentEvent = AtomicBoolean(false)
    /**
     * Holds ids that were sent but not yet confirmed. A delivery removes its id, while a failed
     * delivery leaves it in place, so a later delivery of the same id can still report Success.
     */
    private val pendingPacketIds = mutableSetOf<Int>()
    private lateinit var appSignatureInfo: List<AppSignatureInfo>
    /**
     * Set by the first Init and cleared by any result that completes the flow. Results reported
     * after that are dropped.
     */
    private var resultCallback: ((AppSignatureResult) -> Unit)? = null

    override suspend fun handle(event: Event2, actor: ActorBase) {
        when (event) {
            is Init -> {
                val callback = event.callback
                // compareAndSet lets only the first Init keep its callback and run setup. Each
                // duplicate Init gets AlreadyInit on its own callback and leaves the stored one
                // unchanged.
                if (initialized.compareAndSet(false, true)) {
                    resultCallback = callback
                    send(InitEvent, resultHandler)
                    registerDependencies()
                } else {
                    callback?.invoke(AppSignatureResult.AlreadyInit)
                }
            }
            is PacketIdEvent -> {
                trackAndSendPacket(event.value)
            }
            is KfpResultEvent -> {
                when (val res = event.result) {
                    is KfpResult.PacketDelivered -> {
                        val packetId = res.packet.info.id
                        // remove returns true only for a pending id, so a duplicate or unknown
                        // delivery result reports nothing.
                        if (pendingPacketIds.remove(packetId)) {
                            notifyResult(AppSignatureResult.Success)
                        }
                    }
                    is KfpResult.PacketNotDelivered -> {
                        val packetId = res.packet.info.id
                        val contains = pendingPacketIds.contains(packetId)
                        if (contains) {
                            // Passing false keeps the callback, so the same pending id can still
                            // report Success after a retry.
                            notifyResult(AppSignatureResult.ResendAfterNetworkError, false)
                        }
                    }
                    else -> {}
                }
            }
            else -> {
                super.handle(event, actor)
            }
        }
    }

    /**
     * Invokes the stored callback and, by default, drops it so a final result is delivered once.
     * completes = false marks interim results such as Init, Sent or ResendAfterNetworkError.
     */
    private fun notifyResult(result: AppSignatureResult, completes: Boolean = true) {
        resultCallback?.invoke(result)
        if (completes) {
            resultCallback = null
        }
    }

    private fun trackAndSendPacket(packetId: Int) {
        pendingPacketIds.add(packetId)
        val info = appInfo.items
        this.appSignatureInfo = info

        val packet = AppSignaturePacket(info, packetId, commonParameters)
        send(RequestEvent(packet), eventsManager)
    }

    override suspend fun onExecute() {
        if (config.isAppSignatureEnabled) {
            // Init is reported only on the first execute, even though this method can run again.
            if (initSent.compareAndSet(false, true)) {
                notifyResult(AppSignatureResult.Init, false)
            }
            val isBadRegion = preferences.isBadRegion
            // A null isBadRegion counts as not bad. BadRegion is checked before the send flag, so
            // a bad region never marks the signature as sent.
            if (isBadRegion == true) {
                notifyResult(AppSignatureResult.BadRegion)
                return
            }
            // Only the first successful run sends CountEvent. Later runs report AlreadySent, which
            // also clears the callback.
            if (sentEvent.compareAndSet(false, true)) {
                notifyResult(AppSignatureResult.Sent, false)
                send(CountEvent, eventsCounterManager)
            } else {
                notifyResult(AppSignatureResult.AlreadySent)
            }
        } else {
            notifyResult(AppSignatureResult.DisabledInConfig)
        }
    }
}
