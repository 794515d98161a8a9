/*
 * Obtains a secure device tag from the server and keeps it refreshed through actor messages. A
 * single StartCommand initializes the handler and asks execSessionManager for a session; the
 * IdAction reply stores the session id and runs onExecute, which cancels the refresh alarm,
 * fetches at once, or arms a timer until the stored expiration. TimeoutEvent sends the request,
 * and the Response goes to handleResult, which stores a validated tag and the next expiration or
 * retries after a backoff delay. The refreshing flag stays set until a response decodes, so
 * onExecute arms no second cycle meanwhile.
 */
package com.misavel.prevention

import co.touchlab.stately.concurrency.AtomicBoolean
import java.io.IOException
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.Json

internal class SecureDeviceTagManager(
    secureDeviceTagProvider: SecureDeviceTagProvider,
    private val currentTime: Clock,
    private val secureDeviceTagStorage: TimestampHolder,
    private val secureDeviceTagFetcher: ReportRequestFactory,
    private val jwsValidator: ValueProvider,
    private val alarmClock: RequestBase,
    private val preferencesManager: PreferencesSyncer,
    configManager: BaseAction,
    private val execSessionManager: ConfigAndPreferencesBase,
    private val httpRequester: DispatchedBaseScope,
    private val badRegionResponseHandler: BlockedResponseHandler
) : BaseRequestHandler(configManager, preferences = preferencesManager) {

    object StartCommand : Event()
    object TimeoutEvent :
        RequestBase.AlarmMessage(duration = defaultDelay)

    /**
     * Starts with the provider's tag and is replaced only by a non-empty uuid from a decoded
     * response.
     */
    private var secureDeviceTag: String = secureDeviceTagProvider.getSecureDeviceTag()
    private val sessionState = StepBackoffPolicy()
    private val started = AtomicBoolean(false)
    private val refreshing = AtomicBoolean(false)
    /**
     * Set by startSession; onExecute checks isInitialized before any fetch can be scheduled.
     */
    private lateinit var sessionId: String

    @Throws(IOException::class)
    override suspend fun handle(event: Event, actor: ActorBase) {
        when (event) {
            is StartCommand -> {
                // The atomic check makes initialization and the session request run once, even if
                // StartCommand arrives repeatedly.
                if (started.compareAndSet(false, true)) {
                    initialize()
                    send(
                        com.misavel.prevention.Action,
                        execSessionManager
                    )
                }
            }

            is IdAction -> {
                startSession(event.id)
            }

            is TimeoutEvent -> {
                fetchTag()
            }

            is Response -> {
                handleResult(event.result)
            }

            else -> {
                super.handle(event, actor)
            }
        }
    }

    internal suspend fun startSession(sessionId: String) {
        this.sessionId = sessionId
        onExecute()
    }

    override suspend fun onExecute() {
        if (isConfigured() && this::sessionId.isInitialized) {
            // The nullable result is compared with true, so a null setting counts as refresh
            // enabled.
            if (preferences().isRefreshDisabled() == true) {
                send(
                    CancelRequest(TimeoutEvent),
                    alarmClock
                )
            } else {
                val expirationTime = preferences().getExpirationTime()

                if (refreshing.compareAndSet(false, true)) {
                    val currentTimeMs = currentTime.now().inWholeMilliseconds

                    // Strictly greater: at equality a zero-length timer is armed instead of an
                    // immediate fetch. Example: now 1000 and expiration 5000 gives a 4000 ms
                    // timer.
                    if (currentTimeMs > expirationTime) {
                        fetchTag()
                    } else {
                        scheduleTimer((expirationTime - currentTimeMs).toDuration(DurationUnit.MILLISECONDS))
                    }
                }
            }
        }
    }

    private fun fetchTag() {
        val request = secureDeviceTagFetcher.buildRequest(
            mobileUuid = config().getMobileUuid(),
            clientId = config().getClientId(),
            sessionId = sessionId
        )

        send(request, httpRequester)
    }

    private fun handleResult(result: Result<HttpResponse?>) {
        val throwable = result.exceptionOrNull()

        val httpResponse = if (throwable != null) {
            // When the blocked-response handler takes the error, no retry is scheduled here.
            if (badRegionResponseHandler.handleError(throwable)) {
                null // Handled by badRegionResponseHandler
            } else {
                // Retry after the backoff delay
                scheduleTimer(sessionState.getCurrentDelay())
                sessionState.advance()
                null
            }
        } else {
            // Handle the responses that didn't throw error
            result.getOrNull()
        }

        val decoded = httpResponse
            ?.response
            ?.let { jwsValidator.getValue(it) }
            ?.getOrNull()
            ?.let { deviceTagUuidModel ->
                runCatching {
                    // Any exception inside runCatching, including a decoding failure, makes the
                    // result unsuccessful and leads to the retry below.
                    val json = Json.decodeFromString<JwsDeviceTagModel>(deviceTagUuidModel)

                    val newSecureDeviceTag = json.uuid

                    // A null or empty uuid keeps the previous tag, yet the response still counts
                    // as success and the tag is stored again.
                    if (!newSecureDeviceTag.isNullOrEmpty()) {
                        secureDeviceTag = newSecureDeviceTag.uppercase()
                    }

                    json.refreshInterval?.let { interval ->
                        secureDeviceTagStorage.setTimestamp(interval.inWholeMilliseconds)
                    }

                    // Clearing refreshing here lets the next onExecute start a new cycle.
                    sessionState.reset()
                    secureDeviceTagStorage.setSecureDeviceTag(secureDeviceTag)
                    refreshing.value = false

                    // Schedule next update
                    val nextExpiration =
                        currentTime.now().inWholeMilliseconds + secureDeviceTagStorage.getTimestamp()
                    send(
                        LongTimeEvent(nextExpiration),
                        preferencesManager
                    )
                }
            }
            ?.isSuccess == true

        // Requiring no throwable keeps thrown errors, already retried or handled above, from being
        // scheduled twice.
        if (throwable == null && !decoded) {
            // A response that fails validation or decoding is retried after the backoff delay
            scheduleTimer(sessionState.getCurrentDelay())
            sessionState.advance()
        }
    }

    private fun scheduleTimer(period: Duration) {
        send(
            MessageEvent(period, TimeoutEvent),
            alarmClock
        )
    }

    companion object {
        private val defaultDelay = RequestBase.DefaultDelays.nextId()
    }
}
