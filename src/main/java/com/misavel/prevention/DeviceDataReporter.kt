/*
 * Drives the device data report through events. InitCommand turns the reporter on once and stores
 * a result callback, PacketIdEvent sends device data under a packet id, and KfpResultEvent reports
 * delivery outcomes for the ids sent. onExecute checks the config and region, reports Init and
 * then either a final outcome or Sent, and sends a count event once. The callback is cleared by
 * any final result, so each outcome after that is dropped. Atomic flags keep initialization, the
 * Init notice and the send to one time per instance.
 */
package com.misavel.prevention

import co.touchlab.stately.concurrency.AtomicBoolean
import com.misavel.prevention.mobile_kit.results.DeviceDataResult
import com.misavel.prevention.mobile_kit.results.KfpResult

/**
 * Sends device data event.
 */
internal class DeviceDataReporter(
    private val deviceDataInfo: DeviceInfo2,
    private val eventsCounterManager: EventsCounterBase,
    private val eventsManager: HandlerAction,
    configManager: ConfigManager,
    private val resultHandler: BaseEventHandler,
    eventCommonParametersManager: EventCommonParametersManager,
    preferencesManager: PreferencesSyncer,
) : BaseRequestHandler(configManager, eventCommonParametersManager, preferencesManager) {

    internal var resultCallback: ((DeviceDataResult) -> Unit)? = null

    override suspend fun handle(event: Event2, actor: ActorBase) {
        when (event) {
            is InitCommand -> {
                val callback = event.resultCallback
                if (CommonUtils.isFeatureEnabled()) {
                    // A second InitCommand gets AlreadyInit and its callback is not stored, so the
                    // first caller keeps receiving results.
                    if (initialized.compareAndSet(false, true)) {
                        resultCallback = callback
                        send(InitEvent, resultHandler)
                        registerDependencies()
                    } else {
                        callback?.invoke(DeviceDataResult.AlreadyInit)
                    }
                } else {
                    callback?.invoke(DeviceDataResult.NotSupported)
                }
            }
            is PacketIdEvent -> sendPacket(event.value)
            is KfpResultEvent -> {
                when (val result = event.result) {
                    is KfpResult.PacketDelivered -> {
                        // remove returns true only for ids this reporter sent, so deliveries of
                        // other packets or a repeated delivery report nothing.
                        if (sentPacketIds.remove(result.packet.header.packetId)) {
                            notifyResult(DeviceDataResult.Success)
                        }
                    }
                    is KfpResult.PacketNotDelivered -> {
                        // The id stays tracked here, so a later delivery of the same packet can
                        // still report Success; the callback is kept.
                        if (sentPacketIds.contains(result.packet.header.packetId)) {
                            notifyResult(DeviceDataResult.ResendAfterNetworkError, notifyCompletion = false)
                        }
                    }
                    else -> {
                        // Nothing to do.
                    }
                }
            }
            else -> super.handle(event, actor)
        }
    }

    private val sentPacketIds: MutableSet<Int> = mutableSetOf()
    private val initialized = AtomicBoolean(false)
    private val initRequested = AtomicBoolean(false)
    private val sent = AtomicBoolean(false)

    /**
     * Final results clear the callback: Init, Sent and ResendAfterNetworkError keep it, while
     * Success, BadRegion, AlreadySent and DisabledInConfig end it.
     */
    private fun notifyResult(result: DeviceDataResult, notifyCompletion: Boolean = true) {
        resultCallback?.invoke(result)
        if (notifyCompletion) {
            resultCallback = null
        }
    }

    private fun sendPacket(packetId: Int) {
        // Recording the id lets later KfpResultEvents for this packet be matched.
        sentPacketIds.add(packetId)
        val deviceDataEvent = AndroidDeviceDataEvent(
            deviceDataInfo = deviceDataInfo,
            packetId = packetId,
            eventCommonParameters = commonParameters
        )
        send(RequestEvent(deviceDataEvent), eventsManager)
    }

    override suspend fun onExecute() {
        if (config.androidDeviceEventEnabled) {
            // Init is reported at most once per instance and does not end the callback.
            if (initRequested.compareAndSet(false, true)) {
                notifyResult(DeviceDataResult.Init, notifyCompletion = false)
            }
            // Comparing with true treats a null region flag as not bad.
            if (preferences.isBadRegion == true) {
                notifyResult(DeviceDataResult.BadRegion)
            } else {
                // Only the first execution sends; each later one reports AlreadySent, which also
                // clears the callback.
                if (sent.compareAndSet(false, true)) {
                    notifyResult(DeviceDataResult.Sent, notifyCompletion = false)
                    send(CountEvent, eventsCounterManager)
                } else {
                    notifyResult(DeviceDataResult.AlreadySent)
                }
            }
        } else {
            notifyResult(DeviceDataResult.DisabledInConfig)
        }
    }

    internal data class InitCommand(val resultCallback: ((DeviceDataResult) -> Unit)?) : Event2() {
        override fun toString(): String = "Init(resultCallback=$resultCallback)"
    }
}
