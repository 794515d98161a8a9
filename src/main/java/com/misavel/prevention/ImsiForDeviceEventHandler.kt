/*
 * Runs a one-time IMSI-for-device report and passes each stage to a callback supplied by the
 * caller. An Init event checks the feature flag, lets only the first caller through, stores its
 * callback, forwards InitEvent to the result handler and registers dependencies; later Init events
 * get AlreadyInit. onExecute checks config and region, reports Init once, and on its first pass
 * sends CountEvent to the counter manager. Each PacketIdEvent builds an event model for the events
 * manager, and KFP results for those packet ids map to Success or a resend notice.
 */
package com.misavel.prevention

import co.touchlab.stately.concurrency.AtomicBoolean

import com.misavel.prevention.mobile_kit.results.ImsiForDeviceResult
import com.misavel.prevention.mobile_kit.results.KfpResult

internal class ImsiForDeviceEventHandler(
    private val deviceDataInfo: DeviceInfo,
    private val eventsCounterManager: EventsCounterBase,
    private val eventsManager: HandlerAction,
    configManager: ConfigManager,
    private val resultHandler: BaseEventHandler,
    eventCommonParametersManager: EventCommonParametersManager,
    preferencesManager: PreferencesSyncer
) : BaseRequestHandler(configManager, eventCommonParametersManager, preferencesManager) {

    /**
     * Each flag flips from false to true once via compareAndSet, so the branch it guards runs a
     * single time for this handler's lifetime.
     */
    private val initialized = AtomicBoolean(false)
    private val initNotified = AtomicBoolean(false)
    private val sent = AtomicBoolean(false)

    // Ids of packets sent but not yet confirmed as delivered
    private val pendingPacketIds = mutableSetOf<Int>()
    /**
     * Set only by the first successful Init and cleared after any result sent with clear left
     * true, so results after that are dropped.
     */
    private var resultCallback: ((ImsiForDeviceResult) -> Unit)? = null

    override suspend fun handle(event: Event, actor: ActorBase) {
        when (event) {
            is Init -> {
                val callback = event.resultCallback
                // When the feature is off, the callback gets NotSupported directly and is not
                // stored, so the handler stays uninitialised.
                if (!CommonUtils.isFeatureEnabled()) {
                    callback?.invoke(ImsiForDeviceResult.NotSupported)
                    return
                }

                if (initialized.compareAndSet(false, true)) {
                    resultCallback = callback
                    sendSelf(InitEvent, resultHandler)
                    registerDependencies()
                } else {
                    callback?.invoke(ImsiForDeviceResult.AlreadyInit)
                }
            }

            is PacketIdEvent -> {
                sendPacket(event.value)
            }

            is KfpResultEvent -> {
                when (val transactionResult = event.result) {
                    is KfpResult.PacketDelivered -> {
                        // remove returns true only for a pending id, so a foreign packet or a
                        // repeated delivery of the same id reports nothing.
                        if (pendingPacketIds.remove(transactionResult.packet.info.id)) {
                            notifyResult(ImsiForDeviceResult.Success)
                        }
                    }

                    is KfpResult.PacketNotDelivered -> {
                        // The id stays pending and the callback is kept, so a later delivery of
                        // the same id can still report Success.
                        if (pendingPacketIds.contains(transactionResult.packet.info.id)) {
                            notifyResult(
                                ImsiForDeviceResult.ResendAfterNetworkError,
                                clear = false
                            )
                        }
                    }

                    else -> Unit
                }
            }

            else -> super.handle(event, actor)
        }
    }

    private fun sendPacket(packetId: Int) {
        // The id is recorded before the send, so a delivery result for it is recognised.
        pendingPacketIds.add(packetId)
        val sendPacketEvent = SendPacketEvent(
            ImsiForDeviceEventModel(
                deviceDataInfo,
                packetId,
                commonParameters
            )
        )
        sendSelf(sendPacketEvent, eventsManager)
    }

    override suspend fun onExecute() {
        if (!config.imsiForDeviceEventEnabled) {
            notifyResult(ImsiForDeviceResult.DisabledInConfig)
            return
        }

        // Init is reported at most once even if onExecute runs again, and without clearing, so the
        // results that follow still reach the callback.
        if (initNotified.compareAndSet(false, true)) {
            notifyResult(ImsiForDeviceResult.Init, clear = false)
        }

        if (preferences.badRegion == true) {
            notifyResult(ImsiForDeviceResult.BadRegion)
            return
        }

        // Only the first pass reaches the counter; later passes report AlreadySent, which clears
        // the callback.
        if (sent.compareAndSet(false, true)) {
            notifyResult(ImsiForDeviceResult.Sent, clear = false)
            sendSelf(CountEvent, eventsCounterManager)
        } else {
            notifyResult(ImsiForDeviceResult.AlreadySent)
        }
    }

    /**
     * With clear true, this is the last result the callback receives; Init, Sent and
     * ResendAfterNetworkError pass false so reporting can continue.
     */
    private fun notifyResult(result: ImsiForDeviceResult, clear: Boolean = true) {
        resultCallback?.invoke(result)
        if (clear) {
            resultCallback = null
        }
    }

    data class Init(
        val resultCallback: ((ImsiForDeviceResult) -> Unit)?
    ) : Event()
}
