/*
 * Sends a region check request for the configured client and product version, then acts on the
 * verdict drawn from the response. A start event registers dependencies once, and the first
 * configured execution sends the first request. When the verdict is false, an alarm is scheduled
 * through the alarm clock, and the timer event that comes back sends the request again with a
 * backoff delay. Two atomic flags make sure the start and first-send steps each run only once.
 */
package com.misavel.prevention

import co.touchlab.stately.concurrency.AtomicBoolean
import io.ktor.utils.io.core.toByteArray
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

internal class RegionCheckHandler(
    private val environmentData: EnvironmentData,
    private val alarmClock: RequestBase,
    private val preferencesManager: PreferencesSyncer,
    configManager: ConfigManager,
    private val httpRequester: DispatchedBaseScope,
    private val badRegionResponseHandler: BlockedResponseHandler,
    private val delayStrategy: BackoffPolicy2 = StepBackoffPolicy()
) : BaseRequestHandler(configManager, preferencesManager = preferencesManager) {

    object StartEvent : Event2()
    object TimerEvent : RequestBase.AlarmEvent(requestId)

    /**
     * Set by the first StartEvent, so repeated start events do not register dependencies again.
     */
    private val isStarted = AtomicBoolean(false)
    /**
     * Only the first configured execution sends a request directly; any later requests come from
     * timer events.
     */
    private val isRequestSent = AtomicBoolean(false)

    /**
     * Events this handler does not recognize fall through to the base handler.
     */
    override suspend fun handle(event: Event2, actor: ActorBase) {
        when (event) {
            is StartEvent -> handleStartEvent()
            is TimerEvent -> handleTimerEvent()
            is Response2 -> handleResponseEvent(event)

            else -> super.handle(event, actor)
        }
    }

    private fun handleStartEvent() {
        if (isStarted.compareAndSet(expectedValue = false, newValue = true)) {
            registerDependencies()
        }
    }

    private fun handleTimerEvent() {
        sendRequest()
    }

    private fun handleResponseEvent(responseEvent: Response2) {
        val result = responseEvent.result
        val verdict = badRegionResponseHandler.handleResponse(result)
        // No verdict stores false in preferences; a false verdict retries with backoff.
        if (verdict != null) {
            // A true verdict ends the cycle, with no retry and no preference write.
            if (!verdict) {
                // The current delay is read before advance is called, so the first retry waits the
                // policy's starting delay and each later retry uses the next step.
                scheduleAlarm(delay = delayStrategy.currentDelay)
                delayStrategy.advance()
            }
        } else {
            send(NullableBooleanEvent(payload = false), preferencesManager)
        }
    }

    private fun scheduleAlarm(delay: Long) {
        // The alarm clock delivers TimerEvent after the delay, and handleTimerEvent then sends the
        // request again.
        send(message = TimerRequestEvent(delay = delay, event = TimerEvent), port = alarmClock)
    }

    override suspend fun onExecute() {
        if (!isConfigured()) return
        // compareAndSet returns true only for the caller that changes false to true, so concurrent
        // executions send at most one initial request.
        val isFirstExecution = isRequestSent.compareAndSet(expectedValue = false, newValue = true)
        if (isFirstExecution) {
            sendRequest()
        }
    }

    private fun sendRequest() {
        val regionCheckDataModel = RegionCheckDataModel(
            clientId = config.clientId,
            productVersion = environmentData.productVersion,
        )
        val regionCheckerModel = RegionCheckerModel(dataModel = regionCheckDataModel)
        // The request is tagged with this handler's requestId, asks for a JOSE JSON reply, and
        // carries the encoded model as UTF-8 JSON bytes.
        val jsonRequest = cachedResponse(
            requestId,
            pingUrl = config.pingUrl,
            headers = mapOf(
                "Content-Type" to "application/json",
                "Accept-Encoding" to "deflate, gzip",
                "Accept" to "application/jose+json",
                "Cache-control" to "must-revalidate"
            ),
            jsonRequest = Json.encodeToString(regionCheckerModel).toByteArray()
        )
        send(message = jsonRequest, port = httpRequester)
    }

    companion object {
        /**
         * Taken once from RequestBase.nextId() when the companion is first used, so every instance
         * and TimerEvent share this id.
         */
        private val REQUEST_ID: Int = RequestBase.nextId()

        val requestId: Int get() = REQUEST_ID
    }
}
