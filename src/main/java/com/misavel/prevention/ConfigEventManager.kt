/*
 * Drives the config event flow as a request handler. Init stores a result callback once and
 * registers dependencies. onExecute then reports progress through that callback and fires a count
 * event. trackPacket records a sequence and sends a config packet, and later delivery results for
 * tracked sequences report Success or a resend. Events not handled here go to the base handler.
 */
package com.misavel.prevention

import co.touchlab.stately.concurrency.AtomicBoolean
import com.misavel.prevention.mobile_kit.results.ConfigEventResult
import com.misavel.prevention.mobile_kit.results.KfpResult
import java.io.IOException

internal class ConfigEventManager(
    private val eventsCounterManager: BaseEventsCounterManager,
    private val eventsManager: BaseEventsManager,
    configManager: BaseConfigManager,
    private val resultHandler: BaseResultHandler,
    eventCommonParametersManager: BaseEventCommonParametersManager,
    preferencesManager: BasePreferencesManager,
) : BaseRequestHandler(configManager, eventCommonParametersManager, preferencesManager) {
    private val initialized = AtomicBoolean(false)
    private val initSent = AtomicBoolean(false)
    private val sent = AtomicBoolean(false)
    /**
     * Sequences of sent config packets that are still awaiting delivery. An entry leaves the set
     * only on successful delivery.
     */
    private val pendingPackets = mutableSetOf<Int>()

    private var resultCallback: ((result: ConfigEventResult) -> Unit)? = null

    @Throws(IOException::class)
    override suspend fun handle(event: Event, subscriber: ActorBase) {
        when (event) {
            is Init -> {
                val callback = event.resultCallback
                // Only the first Init stores its callback. Every later Init gets AlreadyInit on
                // its own callback and leaves the stored one untouched.
                if (initialized.compareAndSet(false, true)) {
                    resultCallback = callback
                    resultHandler(InitEvent)
                    registerDependencies()
                } else {
                    callback?.invoke(ConfigEventResult.AlreadyInit)
                }
            }
            is IntValueEvent -> trackPacket(event.value)

            is KfpResultEvent -> {
                when (val result = event.result) {
                    is KfpResult.PacketDelivered -> if (pendingPackets.remove(result.packet.headers.sequence())) {
                        notifyResult(ConfigEventResult.Success)
                    }

                    is KfpResult.PacketNotDelivered ->
                        if (pendingPackets.contains(result.packet.headers.sequence()))
                            // The sequence stays pending, so a later successful delivery can still
                            // report Success.
                            notifyResult(ConfigEventResult.ResendAfterNetworkError, false)

                    else -> Unit
                }
            }

            else -> super.handle(event, subscriber)
        }
    }

    fun trackPacket(sequence: Int) {
        pendingPackets.add(sequence)
        eventsManager(SendPacketEvent(ConfigEvent(config, sequence, commonParameters)))
    }

    override suspend fun onExecute() {
        if (!config.configEventEnabled) {
            notifyResult(ConfigEventResult.DisabledInConfig)
            return
        }

        // Init is reported at most once and keeps the callback for later results.
        if (initSent.compareAndSet(false, true)) {
            notifyResult(ConfigEventResult.Init, false)
        }

        if (preferences.isBadRegion() == true) {
            notifyResult(ConfigEventResult.BadRegion)
            return
        }

        // Only the first run reports Sent and counts the event. Later runs get AlreadySent, which
        // clears the callback.
        if (sent.compareAndSet(false, true)) {
            notifyResult(ConfigEventResult.Sent, false)
            eventsCounterManager(CountEvent)
        } else {
            notifyResult(ConfigEventResult.AlreadySent)
        }
    }

    fun notifyResult(result: ConfigEventResult, clean: Boolean = true) {
        resultCallback?.invoke(result)
        // With the default clean=true the callback is dropped. For example, Success after Sent
        // reaches the caller, but nothing afterwards does.
        if (clean) resultCallback = null
    }

    data class Init(
        val resultCallback: ((result: ConfigEventResult) -> Unit)?,
    ) : Event()
}
