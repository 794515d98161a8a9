package com.misavel.prevention

import com.misavel.prevention.mobile_kit.results.KfpResult

class SessionIdHandler(
    private val eventsCounterManager: EventsCounterManager,
    private val eventsManager: EventsManager,
    configManager: ConfigManager,
    private val resultHandler: ResultHandler,
    eventCommonParametersManager: EventCommonParametersManager,
    preferencesManager: PreferencesSyncer
) : StateAction(configManager, eventCommonParametersManager, preferencesManager) {

    /**
     * A session id to send together with its result callback.
     *
     * @property sessionId The session id to be sent.
     * @property resultCallback the completion callback.
     */
    data class SessionIdData(
        val sessionId: String,
        val resultCallback: (KfpResult.SendSessionIdResult.() -> Unit)?,
    )

    /**
     * Holds sessions waiting for config, activation or a verdict; failQueuedSessions and onExecute
     * empty it.
     */
    private val requestedSessions: MutableList<SessionIdData> = mutableListOf()
    /**
     * Holds sessions that have requested a counter and are waiting for a PacketIdEvent, oldest
     * first.
     */
    private val queuedSessions: MutableList<SessionIdData> = mutableListOf()
    /**
     * Keyed by packet id, which is also the event number given to SessionIdEvent, so delivery
     * results can find their callback.
     */
    private val callbacks: MutableMap<Int, CallbackData> = mutableMapOf()

    // sends the process queue event to itself on creation
    init {
        /**
         * Queued to itself so that init and dependency registration run inside handle.
         */
        send(ProcessQueueEvent, this)
    }

    /**
     * Handles the incoming events of the session id flow.
     *
     * @param event The incoming event.
     * @param actor The actor that sent the event.
     */

    override suspend fun handle(event: Event2, actor: ActorBase) {
        when (event) {

            // Forwards init event to the [ResultHandler], registers dependencies.
            is ProcessQueueEvent -> {
                send(InitEvent, resultHandler)
                registerDependencies()
            }

            // Enqueues session id info for handling.
            is SessionAction -> {
                val sessionIdData = SessionIdData(event.sessionId, event.callback)
                enqueueSessionId(sessionIdData)
            }

            // Sends the next queued session id with the received packet id.
            is PacketIdEvent -> {
                sendNextSessionId(event.packetId)
            }

            // Reports the delivery result to the callback registered for the packet's event number.
            is KfpResultEvent -> {
                when (val result = event.result) {
                    is KfpResult.PacketDelivered -> {
                        // Found because sendNextSessionId stored the callback under counterValue,
                        // and SessionIdEvent uses that as its event number.
                        val callbackData = callbacks[result.packet.metadata.eventNumber]
                        if (callbackData != null) {
                            callbackData.kfpResultCallback.invoke(KfpResult.SendSessionIdResult.Success)

                            // removes the event from the map since it was already processed
                            callbacks.remove(callbackData.event.eventNumber)
                        }
                    }
                    is KfpResult.PacketNotDelivered -> {
                        // The entry is kept after a failed delivery, so a later PacketDelivered
                        // for the same number still reports Success.
                        val callbackData = callbacks[result.packet.metadata.eventNumber]

                        callbackData?.let {
                            it.kfpResultCallback.invoke(KfpResult.SendSessionIdResult.ResendAfterNetworkError)
                        }
                    }
                    else -> {}
                }
            }
            else -> super.handle(event, actor)
        }
    }

    /**
     * Sends the pending session ids, or fails them when the session id event is disabled in config
     * or the region is blocked.
     */
    override suspend fun onExecute() {
        if (!config.sessionIdEventEnabled) {
            failQueuedSessions(KfpResult.SendSessionIdResult.DisabledInConfig)
            return
        }

        // user from non-compliant locations are disabled for sending sessionId event
        if (preferences.sessionIdRecordFailStatus == true) {
            failQueuedSessions(KfpResult.SendSessionIdResult.BadRegion)
            return
        }

        // Each request is removed through the iterator, so nothing is reprocessed on the next run.
        val iterator = requestedSessions.iterator()

        while (iterator.hasNext()) {
            val sessionId = iterator.next()
            processSessionId(sessionId)
            iterator.remove()
        }
    }

    /**
     * Processes the [SessionIdData] or keeps it in the requestedSessions list until it can be sent.
     *
     * @param sessionIdData containing the sessionId to be sent and corresponding callback.
     */

    fun enqueueSessionId(sessionIdData: SessionIdData) {
        // sessionId sending is blocked for this region
        if (isActive() && (preferences.sessionIdRecordFailStatus == true)) {
            // Added before failing so the failure goes through failQueuedSessions, which also
            // clears the list.
            requestedSessions.add(sessionIdData)
            failQueuedSessions(KfpResult.SendSessionIdResult.BadRegion)
            return
        }

        // if configs not ready yet, put it on the queue
        if (!isConfigured()) {
            requestedSessions.add(sessionIdData)
            return
        }

        if (config.sessionIdEventEnabled) {
            processSessionId(sessionIdData)
        } else {
            requestedSessions.add(sessionIdData)
            failQueuedSessions(KfpResult.SendSessionIdResult.DisabledInConfig)
        }
    }

    /**
     * Reports [result] to the callback of each pending session and clears the pending sessions.
     */

    fun failQueuedSessions(result: KfpResult.SendSessionIdResult) {
        val iterator = requestedSessions.iterator()
        while (iterator.hasNext()) {
            val inputData = iterator.next()
            inputData.resultCallback?.invoke(result)
        }
        requestedSessions.clear()
    }

    /**
     * Queues the session id and requests a new event counter for it.
     */

    fun processSessionId(sessionIdData: SessionIdData) {
        // add on a list always returns true, so every call requests exactly one counter.
        if (queuedSessions.add(sessionIdData)) {
            send(CountEvent, eventsCounterManager)
        }
    }

    /**
     * This method processes the next session Id in the queue.
     *
     * It is called after receiving a [PacketIdEvent]. Once the sessionId is pulled from the queue,
     * it is immediately sent to the [EventsManager].
     *
     * @param counterValue packetId from the [PacketIdEvent] request.
     */
    fun sendNextSessionId(counterValue: Int) {
        val iterator = queuedSessions.iterator()
        // Each counter reply is paired with the oldest queued session; a reply arriving with an
        // empty queue does nothing.
        if (iterator.hasNext()) {
            val inputData = iterator.next()
            // check length
            if (InputLengthValidator.isValidSessionId(inputData.sessionId)) {
                val sessionIdEvent = SessionIdEvent(inputData.sessionId, counterValue, commonParameters)

                // Without a callback nothing is recorded, so the delivery result goes unreported.
                inputData.resultCallback?.let {
                    callbacks[counterValue] = CallbackData(sessionIdEvent, it)
                }
                send(RequestEvent(sessionIdEvent), eventsManager)
            } else {
                // An over-long id is reported and dropped, and the counter it received is left
                // unused.
                inputData.resultCallback?.invoke(KfpResult.SendSessionIdResult.SessionIdInvalidFormat)
            }

            iterator.remove()
        }
    }

    /**
     * This class is used to store the [SessionIdEvent] and the callback for its result.
     *
     * @property event the sent session id event.
     * @property kfpResultCallback the callback for the delivery result.
     */

    data class CallbackData(
        val event: SessionIdEvent,
        val kfpResultCallback: KfpResult.SendSessionIdResult.() -> Unit,
    )

    /**
     * A singleton event to initiate queue processing.
     */
    object ProcessQueueEvent : Event2()
}
