/*
 * Turns UI navigation requests into numbered navigation events and reports each outcome to the
 * request's callback. Requests wait in queuedCallbacks until configuration is known, or are
 * answered at once with BadRegion or DisabledInConfig; accepted ones move to pendingCallbacks, and
 * each sends a CountEvent. Each IntValueEvent pairs its value with the oldest pending request,
 * sends a RequestEvent and keys the callback by that value, so a later KfpResultEvent whose packet
 * counter matches resolves it.
 */
package com.misavel.prevention

import com.misavel.prevention.mobile_kit.results.KfpResult

class NavigationEventDispatcher2(
    private val eventsCounterManager: EventsCounterManager,
    private val eventsManager: EventsManager,
    configManager: ConfigManager,
    private val resultHandler: ResultHandler,
    eventCommonParametersManager: EventCommonParametersManager,
    preferencesManager: PreferencesManager2
) : StateActionB(configManager, eventCommonParametersManager, preferencesManager) {
    private val pendingCallbacks = mutableListOf<UiNavigationData>()
    private val queuedCallbacks = mutableListOf<UiNavigationData>()
    private val callbacksById = mutableMapOf<Int, CallbackData>()

    init {
        // The start event is handled by this dispatcher itself
        send(StartEvent, this)
    }

    override suspend fun handle(event: Event2, queue: EventQueue) {
        when (event) {
            is StartEvent -> {
                send(com.misavel.prevention.InitEvent, resultHandler)
                onInitialized()
            }
            is NavigationRequest -> {
                enqueueCallback(UiNavigationData(event.navigationPoint, event.callback))
            }
            is IntValueEvent -> {
                dispatchNextEvent(event.value)
            }
            is KfpResultEvent -> {
                when (val result = event.result) {
                    is KfpResult.PacketDelivered -> {
                        // Delivery answers Success and drops the entry; for example,
                        // dispatchNextEvent(7) stores key 7, which matches headers.counter 7 here.
                        callbacksById[result.packet.headers.counter]?.let {
                            it.kfpResultCallback.invoke(KfpResult.SendUiNavigationResult.Success)
                            callbacksById.remove(result.packet.headers.counter)
                        }
                    }
                    is KfpResult.PacketNotDelivered -> {
                        // The entry is kept after a network failure, so a later PacketDelivered
                        // for the same counter can still report Success.
                        callbacksById[result.packet.headers.counter]?.let {
                            it.kfpResultCallback.invoke(KfpResult.SendUiNavigationResult.ResendAfterNetworkError)
                        }
                    }
                    else -> {}
                }
            }
            else -> super.handle(event, queue)
        }
    }

    override suspend fun onExecute() {
        // A disabled config takes precedence over region; a null isBadRegion() counts as not bad,
        // and only then are queued requests moved to pending.
        if (!config.uiNavigationEventEnabled) {
            deliverResult(KfpResult.SendUiNavigationResult.DisabledInConfig)
        } else {
            if (preferences.isBadRegion() == true) {
                deliverResult(KfpResult.SendUiNavigationResult.BadRegion)
            } else {
                queuedCallbacks.forEach { addCallback(it) }
                queuedCallbacks.clear()
            }
        }
    }

    fun enqueueCallback(c: UiNavigationData) {
        when {
            // Region is checked only once preferences are set; the request is queued first so that
            // deliverResult answers it along with earlier queued ones.
            isPreferencesSet() && preferences.isBadRegion() == true -> {
                queuedCallbacks += c
                deliverResult(KfpResult.SendUiNavigationResult.BadRegion)
            }
            !isConfigured() -> {
                queuedCallbacks += c
            }
            config.uiNavigationEventEnabled -> {
                addCallback(c)
            }
            else -> {
                queuedCallbacks += c
                deliverResult(KfpResult.SendUiNavigationResult.DisabledInConfig)
            }
        }
    }

    fun deliverResult(result: KfpResult.SendUiNavigationResult) {
        // Every queued request gets the result, then the queue is emptied.
        val callbacks = queuedCallbacks.toList()
        queuedCallbacks.clear()
        callbacks.forEach { it.resultCallback?.invoke(result) }
    }

    fun addCallback(c: UiNavigationData) {
        // MutableList.add returns true, so each added request sends one CountEvent.
        if (pendingCallbacks.add(c)) {
            send(CountEvent, eventsCounterManager)
        }
    }

    fun dispatchNextEvent(i: Int) {
        // With nothing pending, the value is ignored. An invalid name is reported and dropped
        // unsent, and a request without a callback is sent but never tracked.
        pendingCallbacks.firstOrNull()?.let { firstEvent ->
            if (!InputLengthValidator.isValidUiNavigation(firstEvent.eventName)) {
                firstEvent.resultCallback?.invoke(KfpResult.SendUiNavigationResult.NavigationPointInvalidFormatError)
            } else {
                val event = UINavigationEvent(firstEvent.eventName, i, eventCommonParameters)
                firstEvent.resultCallback?.let { callbacksById[i] = CallbackData(event, it) }
                send(RequestEvent(event), eventsManager)
            }
            pendingCallbacks -= firstEvent
        }
    }

    data class CallbackData(
        val event: UINavigationEvent,
        val kfpResultCallback: ((KfpResult.SendUiNavigationResult) -> Unit)
    )

    data class UiNavigationData(
        val eventName: String,
        val resultCallback: ((KfpResult.SendUiNavigationResult) -> Unit)?
    )

    object StartEvent : Event2()
}
