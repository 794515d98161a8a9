/*
 * Queues user-logout requests and turns each into a packet sent through eventsManager, reporting
 * outcomes to per-request callbacks. On construction it posts StartEvent to itself, which notifies
 * resultHandler and registers dependencies. Requests wait in pendingCallbacks while config is
 * missing; onExecute then queues them or completes them with BadRegion or DisabledInConfig. Each
 * queued request sends one CountEvent to eventsCounterManager, and each PacketIdEvent builds a
 * packet for the oldest queued request.
 */
package com.misavel.prevention

import com.misavel.prevention.mobile_kit.results.KfpResult

class UserLogoutEventSender(
    private val eventsCounterManager: EventsCounterBase,
    private val eventsManager: EventsManager,
    configManager: ConfigManager,
    private val resultHandler: BaseEventHandler,
    eventCommonParametersManager: EventCommonParametersManager,
    preferencesManager: PreferencesSyncer,
) : StateActionD(configManager, eventCommonParametersManager, preferencesManager) {
    private val pendingCallbacks: MutableList<UserLogoutData> = mutableListOf()
    private val pendingRequests: MutableList<UserLogoutData> = mutableListOf()

    /**
     * Keyed by packet id. An entry is removed on delivery but kept after a failed delivery, so
     * every later failure for that id invokes the callback again.
     */
    private val callbacksById: MutableMap<Int, CallbackData> = mutableMapOf()

    init {
        send(StartEvent, this)
    }

    data class UserLogoutData(
        val resultCallback: ((KfpResult.SendLogoutResult) -> Unit)?,
    )

    // Posted to itself on construction to notify the result handler.
    object StartEvent : Event2()

    data class CallbackData(
        val event: UserLogoutEvent,
        val kfpResultCallback: ((KfpResult.SendLogoutResult) -> Unit),
    )

    override suspend fun onExecute() {
        if (config.isUserLogoutEnabled()) {
            // Only an explicit true counts as a bad region.
            if (preferences.isBadRegion() == true) {
                completePendingCallbacks(KfpResult.SendLogoutResult.BadRegion)
            } else {
                pendingCallbacks.forEach { enqueueRequest(it) }
                pendingCallbacks.clear()
            }
        } else {
            completePendingCallbacks(KfpResult.SendLogoutResult.DisabledInConfig)
        }
    }

    override suspend fun handle(event: Event2, sender: ActorBase) {
        when (event) {
            is StartEvent -> {
                send(InitEvent, resultHandler)

                registerDependencies()
            }

            is LogoutRequestEvent -> logout(event.resultCallback)

            is PacketIdEvent -> sendNextRequest(event.value)

            is KfpResultEvent -> when (event.result) {
                is KfpResult.PacketDelivered -> {
                    val packetId = event.result.packet.metadata().id()

                    val callbackData = callbacksById[packetId]

                    if (callbackData != null) {
                        callbackData.kfpResultCallback(KfpResult.SendLogoutResult.Success)
                        callbacksById.remove(packetId)
                    }
                }

                is KfpResult.PacketNotDelivered -> {
                    val packetId = event.result.packet.metadata().id()

                    val callbackData = callbacksById[packetId]

                    callbackData?.kfpResultCallback?.invoke(KfpResult.SendLogoutResult.ResendAfterNetworkError)
                }

                else -> {}
            }

            else -> super.handle(event, sender)
        }
    }

    // Every pending callback receives the result, then the list is emptied.
    private fun completePendingCallbacks(result: KfpResult.SendLogoutResult) {
        // Copied and cleared first, so a callback that calls logout again adds to a fresh list
        // instead of the one being iterated.
        val callbacks = pendingCallbacks.toList()
        pendingCallbacks.clear()
        callbacks.forEach { it.resultCallback?.invoke(result) }
    }

    private fun logout(resultCallback: ((KfpResult.SendLogoutResult) -> Unit)?) {
        when {
            // A bad region wins even before config is known; preferences are consulted only once
            // they are set.
            isPreferencesSet() && preferences.isBadRegion() == true -> {
                pendingCallbacks += UserLogoutData(resultCallback)
                completePendingCallbacks(KfpResult.SendLogoutResult.BadRegion)
            }

            // With no config the outcome is unknown, so the callback waits for onExecute.
            !isConfigured() -> {
                pendingCallbacks += UserLogoutData(resultCallback)
            }

            config.isUserLogoutEnabled() -> {
                // Earlier waiting requests are queued first, so they keep their place ahead of
                // this one.
                pendingCallbacks.forEach { enqueueRequest(it) }
                pendingCallbacks.clear()

                enqueueRequest(UserLogoutData(resultCallback))
            }

            else -> {
                pendingCallbacks += UserLogoutData(resultCallback)
                completePendingCallbacks(KfpResult.SendLogoutResult.DisabledInConfig)
            }
        }
    }

    private fun enqueueRequest(logoutData: UserLogoutData) {
        // List add returns true, so every request sends one CountEvent, including equal duplicates
        // such as two requests with null callbacks.
        if (pendingRequests.add(logoutData)) {
            send(CountEvent, eventsCounterManager)
        }
    }

    private fun sendNextRequest(id: Int) {
        with(pendingRequests.iterator()) {
            if (hasNext()) {
                // A request with a null callback is still sent, but it gets no entry in
                // callbacksById, so its delivery results are ignored.
                val event = next().let { data ->
                    UserLogoutEvent(
                        id,
                        commonParameters,
                    ).also { event ->
                        data.resultCallback?.let { callback ->
                            callbacksById[id] = CallbackData(event, callback)
                        }
                    }
                }

                send(SendPacketEvent(event = event), eventsManager)

                // Removes the head just returned by next(). With two queued requests and id 7, the
                // first becomes packet 7 and one request remains; if the queue is empty, the id
                // goes unused.
                remove()
            }
        }
    }
}
