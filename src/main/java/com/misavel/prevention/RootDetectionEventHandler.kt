/*
 * Reports the device root detection feature to one caller callback while sending its request
 * packets. An Init event stores the callback, notifies resultHandler and registers dependencies.
 * Each IntValueEvent id is recorded in pendingPacketIds and sent to eventsManager as a
 * RootDetectionPacket built from a new detection. Later KfpResultEvent reports are matched against
 * that set to report Success or ResendAfterNetworkError. onExecute reports progress and sends one
 * CountEvent, and other events go to BaseRequestHandler.
 */
package com.misavel.prevention

import co.touchlab.stately.concurrency.AtomicBoolean

import com.misavel.prevention.mobile_kit.results.DeviceRootDetectionResult
import com.misavel.prevention.mobile_kit.results.KfpResult

internal class RootDetectionEventHandler(
    private val rootDetectionProvider: RootDetectionProvider,
    private val eventsCounterManager: EventsCounterManager,
    private val eventsManager: EventsManager,
    configManager: ConfigManager,
    private val resultHandler: ResultHandler,
    eventCommonParametersManager: EventCommonParametersManager,
    preferencesManager: PreferencesSyncer
) : BaseRequestHandler(configManager, eventCommonParametersManager, preferencesManager) {
    internal data class Init(
        val resultCallback: ((DeviceRootDetectionResult) -> Unit)?
    ) : Event2()

    /**
     * Stored by the first supported Init and cleared by any result sent with the default.
     */
    private var resultCallback: ((DeviceRootDetectionResult) -> Unit)? = null
    /**
     * Ids awaiting a delivery report; a failed delivery keeps its id so a later successful one
     * still matches.
     */
    private val pendingPacketIds = mutableSetOf<Int>()
    /**
     * Makes every Init after the first supported one answer AlreadyInit without replacing the
     * stored callback.
     */
    private val initialized = AtomicBoolean(false)

    /**
     * Keeps Init from being reported more than once even if onExecute runs repeatedly.
     */
    private val initSent = AtomicBoolean(false)
    /**
     * Allows a single Sent report and a single CountEvent.
     */
    private val sentSent = AtomicBoolean(false)

    override suspend fun handle(v:Event2,q:ActorBase) {
        when (v) {
            is Init -> {
                val resultCallbackLocal = v.resultCallback
                val isSupported = CommonUtils.isFeatureEnabled()
                // On an unsupported device the caller gets NotSupported and initialized stays
                // false, so a later Init can still succeed.
                if (isSupported) {
                    if (initialized.compareAndSet(false, true)) {
                        resultCallback = resultCallbackLocal

                        send(InitEvent, resultHandler)
                        registerDependencies()
                    } else {
                        resultCallbackLocal?.invoke(DeviceRootDetectionResult.AlreadyInit)
                    }
                } else {
                    resultCallbackLocal?.invoke(DeviceRootDetectionResult.NotSupported)
                }
            }
            is IntValueEvent -> sendPacket(v.value)
            is KfpResultEvent -> {
                when (val result = v.result) {
                    is KfpResult.PacketDelivered -> { // A packet was received by the backend
                        val packetId = result.packet.header().packetId()
                        // Removing the id makes a duplicate delivery report for the same packet
                        // notify nothing.
                        if (pendingPacketIds.remove(packetId)) { // The result packet was sent by this handler
                            notifyResult(DeviceRootDetectionResult.Success)
                        }
                    }

                    is KfpResult.PacketNotDelivered -> { // A packet was not delivered to the backend
                        val packetId = result.packet.header().packetId()
                        // The id stays pending and the callback is kept, so a later delivery of
                        // the same packet still reports Success.
                        if (pendingPacketIds.contains(packetId)) { // The result packet was sent by this handler
                            notifyResult(DeviceRootDetectionResult.ResendAfterNetworkError, false)
                        }
                    }
                }
            }
            else -> super.handle(v,q)
        }
    }

    /**
     * Results using the default clear the callback, so later results reach no one. Init, Sent and
     * ResendAfterNetworkError keep it.
     */
    private fun notifyResult(result: DeviceRootDetectionResult, removeCallback: Boolean = true) {
        resultCallback?.invoke(result)
        if (removeCallback) {
            resultCallback = null
        }
    }


    private fun sendPacket(packetId: Int) {
        // Recorded before sending so the delivery branches can recognize this packet; repeated ids
        // share one entry.
        pendingPacketIds.add(packetId)
        send(
            RequestEvent(
                RootDetectionPacket(
                    providerFactory = rootDetectionProvider.detect(),
                    packetId = packetId,
                    commonParameters = commonParameters
                )
            ),
            eventsManager
        )
    }

    /**
     * Init is reported once first, then BadRegion, Sent or AlreadySent; BadRegion and AlreadySent
     * clear the callback.
     */
    override suspend fun onExecute() {
        // Only deviceRootDetectionEventEnabled gates this; when false, DisabledInConfig clears the
        // callback before Init is ever reported. Example: enabled in a good region, the first call
        // gives Init then Sent.
        if (config.deviceRootDetectionEventEnabled) {
            if (initSent.compareAndSet(false, true)) {
                notifyResult(DeviceRootDetectionResult.Init, false)
            }
            // The == true comparison treats a null answer as not a bad region, so sending goes
            // ahead.
            if ((preferences.isBadRegion() == true)) {
                notifyResult(DeviceRootDetectionResult.BadRegion)
            } else
                if (sentSent.compareAndSet(false, true)) {
                    notifyResult(DeviceRootDetectionResult.Sent, false)
                    send(CountEvent, eventsCounterManager)
                } else {
                    notifyResult(DeviceRootDetectionResult.AlreadySent)
                }
        } else {
            notifyResult(DeviceRootDetectionResult.DisabledInConfig)
        }
    }
}
