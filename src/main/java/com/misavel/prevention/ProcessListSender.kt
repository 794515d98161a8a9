package com.misavel.prevention

import android.app.ActivityManager
import com.misavel.prevention.mobile_kit.results.KfpResult
import com.misavel.prevention.mobile_kit.results.ProcessListResult
import java.util.concurrent.atomic.AtomicBoolean

internal class ProcessListSender(
    private val activityManager: ActivityManager?,
    private val eventsCounterManager: EventsCounterBase,
    private val eventsManager: HandlerAction,
    configManager: ConfigManager,
    private val resultHandler: BaseEventHandler,
    eventCommonParametersManager: EventCommonParametersManager,
    preferencesManager: PreferencesSyncer,
) : InitResultBase(configManager, eventCommonParametersManager, preferencesManager) {

    private var onResult: ((ProcessListResult) -> Unit)? = null

    private val pendingPacketIds = mutableSetOf<Int>()

    private val initRequested = AtomicBoolean(false)
    private val initSent = AtomicBoolean(false)
    private val sent = AtomicBoolean(false)

    override suspend fun handle(event: Event, actor: ActorBase) {
        when (event) {
            is InitResult -> {
                val callback = event.resultCallback
                // Only the first InitResult stores its callback and registers dependencies; later
                // callers get AlreadyInit and are never kept.
                if (initRequested.compareAndSet(false, true)) {
                    onResult = callback
                    send(InitEvent, resultHandler)
                    registerDependencies()
                } else {
                    callback?.invoke(ProcessListResult.AlreadyInit)
                }
            }

            is IntValueEvent -> {
                sendPacket(event.value)
            }

            is KfpResultEvent -> {
                when (val result = event.result) {
                    is KfpResult.PacketDelivered -> {
                        val id = result.packet.header.id
                        // remove() is true only for ids queued here, so foreign or repeated
                        // delivery reports yield no Success.
                        if (pendingPacketIds.remove(id)) {
                            notifyResult(ProcessListResult.Success)
                        }
                    }

                    is KfpResult.PacketNotDelivered -> {
                        val id = result.packet.header.id
                        // The id stays pending and the callback is kept, so a later delivery of
                        // the same packet can still report Success.
                        if (pendingPacketIds.contains(id)) {
                            notifyResult(ProcessListResult.ResendAfterNetworkError, false)
                        }
                    }

                    else -> {
                        // ignore other events
                    }
                }
            }

            else -> {
                super.handle(event, actor)
            }
        }
    }

    /**
     * By default the callback is dropped after reporting, so any later result goes nowhere.
     */
    private fun notifyResult(result: ProcessListResult, forceReset: Boolean = true) {
        onResult?.invoke(result)
        if (forceReset) {
            onResult = null
        }
    }

    private fun sendPacket(id: Int) {
        pendingPacketIds += id
        val event = ProcessListEventModel(
            activityManager = activityManager,
            packetId = id,
            commonParameters = commonParameters,
        )
        send(SendPacketEvent(event), eventsManager)
    }

    override suspend fun onExecute() {
        if (config.processListEventEnabled) {
            // Init is reported once and keeps the callback for the result that follows in this
            // call.
            if (initSent.compareAndSet(false, true)) {
                notifyResult(ProcessListResult.Init, forceReset = false)
            }

            // Only an explicit true counts as a bad region.
            if (preferences.isBadRegion() == true) {
                notifyResult(ProcessListResult.BadRegion)
            } else if (sent.compareAndSet(false, true)) {
                notifyResult(ProcessListResult.Sent, forceReset = false)
                send(CountEvent, eventsCounterManager)
            } else {
                notifyResult(ProcessListResult.AlreadySent)
            }
        } else {
            notifyResult(ProcessListResult.DisabledInConfig)
        }
    }
}
