/*
 * Builds the effective remote configuration and keeps it current for registered listeners. On
 * creation it posts ConfigRefreshEvent to itself, loads any stored delta, and merges it with
 * mainConfig, the external config and enabled before serving waiting listeners. Refreshes go
 * through sendRequest, which asks deltaConfigStorage for an update only when no request is in
 * flight and configUpdateInterval has passed since lastFetchMillis; the reply returns as
 * TakeExternalConfig. A successful reply merges the delta, records the fetch time and resets the
 * backoff. A failed reply schedules a ConfigCheckAlarm with a growing delay unless
 * badRegionResponseHandler handles the error.
 */
package com.misavel.prevention

import co.touchlab.stately.concurrency.AtomicBoolean
import io.ktor.http.Url
import io.ktor.http.authority
import io.ktor.http.fullPath
import java.util.concurrent.atomic.AtomicLong
import kotlin.time.Duration.Companion.milliseconds

class RemoteConfigManager(
    private val mainConfig: RemoteConfig2,
    externalConfig: ExternalConfig,
    private val enabled: Boolean,
    private val deltaConfigStorage: SuspendAction,
    private val currentTime: Clock2,
    private val preferencesManager: PreferencesSyncer,
    private val alarmClock: RequestBase,
    private val badRegionResponseHandler: BlockedResponseHandler,
) : BaseAction(),
    ContextMutator2<RemoteConfig2?> {

    companion object {

        private val fetchAlarmId = RequestBase.nextId()
    }


    /**
     * Returns null until fetchDeltaConfig assigns config, which lets deliverConfig decide whether
     * a listener has to wait.
     */
    override fun getScope2(): RemoteConfig2? = if (::config.isInitialized) config else null

    /**
     * Handlers that read this directly, such as the ConfigCheckAlarm branch and handlePreferences,
     * need fetchDeltaConfig to have run first, because reading an unset lateinit property throws.
     */
    private lateinit var config: RemoteConfig2

    private var externalConfig: ExternalConfig = externalConfig

    private var preferences: MainPreferences? = null

    /**
     * Listeners that receive the config on every change; being a set, it holds each listener once
     * even if it registers repeatedly.
     */
    private val pendingListeners: MutableSet<ActorBase> = mutableSetOf()

    private val rateLimiter = StepBackoffPolicy()

    /**
     * True while an UpdateRequest is outstanding; both branches of handleDeltaResult clear it.
     */
    private val fetching = AtomicBoolean(false)

    /**
     * Millisecond time of the last successful fetch, as reported by currentTime or loaded from
     * preferences. Starting at 0 lets the first interval check pass.
     */
    private val lastFetchMillis = AtomicLong(0)

    /**
     * Listeners that asked for the config before it existed; flushDeferred drains this set.
     */
    private val deferredListeners = mutableSetOf<ActorBase>()

    class ConfigRefreshEvent private constructor() : Event2() {

        companion object {

            val instance = ConfigRefreshEvent()
        }
    }

    data class UpdateExternalConfig(val externalConfig: ExternalConfig) : Event2()

    class ConfigCheckAlarm private constructor() : RequestBase.AlarmMessage(fetchAlarmId) {

        companion object {

            val instance = ConfigCheckAlarm()
        }
    }

    init {

        // Queues the initial load so that config is built inside handle rather than in the
        // constructor.
        send(ConfigRefreshEvent.instance, this)
    }

    override suspend fun handle(event: Event2, sender: ActorBase) {

        when (event) {

            is ConfigRefreshEvent -> fetchDeltaConfig()
            is UpdateConfigWithParams -> buildUrl(event.path, event.authority)
            is ConfigCheckAlarm -> sendRequest(config.configUpdateUrl)
            is UpdateExternalConfig -> updateExternalConfig(event.externalConfig)
            is ConfigEvent -> registerListener(sender)
            is PreferencesAction -> handlePreferences(event.preferences)
            is TakeExternalConfig -> handleDeltaResult(event.ext, event.cause)
            else -> super.handle(event, sender)
        }
    }

    private fun registerListener(listener: ActorBase) {

        pendingListeners.add(listener)

        deliverConfig(listener)
    }

    /**
     * Keeps the protocol of the current update URL and replaces its authority or full path only
     * when the matching argument is non-empty. A parse failure produces no request.
     */
    private fun buildUrl(path: String?, authority: String?) {

        val url = runCatching {

            val oldUrl = Url(config.configUpdateUrl)

            Url(
                "${oldUrl.protocol.name}://${
                    if (authority.isNullOrEmpty()) oldUrl.authority else authority
                }${
                    if (path.isNullOrEmpty()) oldUrl.fullPath else path
                }"
            )

        }.getOrNull()

        url?.let { sendRequest(it.toString()) }
    }

    /**
     * Routes the new external config through the message queue, so it is applied inside handle
     * like other events.
     */
    override fun perform(externalConfig: ExternalConfig) {

        send(UpdateExternalConfig(externalConfig), this)
    }

    private suspend fun fetchDeltaConfig() {

        send(PlatformInfo, preferencesManager)

        val deltaConfig: DeltaConfig? = try {

            deltaConfigStorage.performSuspend()

        } catch (e: Exception) {

            logDebug("Get delta config error.", e)
            null
        }

        // A failed or absent stored delta falls back to DeltaConfig.empty(), so config is always
        // assigned here.
        config = ConfigMerger.instance.merge(mainConfig, deltaConfig ?: DeltaConfig.empty(), externalConfig, enabled)

        flushDeferred()
    }

    private fun setConfig(newConfig: RemoteConfig2) {

        // Listeners hear only about changes that != detects, so re-merging identical data sends
        // nothing.
        if (config != newConfig) {

            config = newConfig

            notifyListeners()
        }
    }

    private fun handleDeltaResult(deltaConfig: DeltaConfig?, cause: Throwable?) {

        if (deltaConfig != null) {

            // On success the backoff restarts, the fetch time is recorded locally, and that time
            // is sent to preferencesManager before merging.
            rateLimiter.reset()

            val now = currentTime.now()

            lastFetchMillis.set(now.inWholeMilliseconds)

            send(DelayMessage(now), preferencesManager)

            setConfig(ConfigMerger.instance.merge(config, deltaConfig, externalConfig, enabled))

            fetching.value = false

        } else {

            fetching.value = false

            // A null cause or an error the handler declines both lead to a retry; an error the
            // handler accepts ends retrying until another trigger arrives.
            if (cause == null || !badRegionResponseHandler.handleError(cause)) {

                // Reads the delay before advancing, so the first retry uses the policy's current
                // step and later retries use the advanced steps.
                send(MessageEvent(rateLimiter.getCurrentDelay(), ConfigCheckAlarm.instance), alarmClock)

                rateLimiter.advance()
            }
        }
    }

    private fun sendRequest(url: String) {

        // For example, with lastFetchMillis at 1,000,000 and a one-hour interval, a request is
        // allowed once now reaches 4,600,000 ms; any call made while fetching is true is dropped.
        if (!fetching.value && (lastFetchMillis.get().milliseconds + config.configUpdateInterval <= currentTime.now())) {

            fetching.value = true

            send(UpdateRequest(url, config.clientId), deltaConfigStorage)
        }
    }

    private fun handlePreferences(newPreferences: Preferences2) {

        val hadPreferences = preferences != null

        // The cast throws for any Preferences2 that is not MainPreferences.
        val mainPreferences = newPreferences as MainPreferences

        // Comparing with false makes a null result skip the update as well.
        if (mainPreferences.isDeferred() == false) {

            preferences = mainPreferences

            lastFetchMillis.set(mainPreferences.lastFetchTime().inWholeMilliseconds)

            // Only the first accepted preferences can trigger an immediate check; later ones just
            // refresh lastFetchMillis.
            if (!hadPreferences && (preferences!!.lastFetchTime() + config.configUpdateInterval <= currentTime.now())) {

                send(ConfigCheckAlarm.instance, this)
            }
        }
    }

    private fun updateExternalConfig(newExternal: ExternalConfig) {

        externalConfig = newExternal

        // An empty delta means only the external part changes, and setConfig notifies listeners
        // only if the merge result differs.
        setConfig(ConfigMerger.instance.merge(config, DeltaConfig.empty(), newExternal, enabled))
    }

    private fun deliverConfig(listener: ActorBase) {

        getScope2()?.let {

            send(ConfigHolder2(it), listener)

        } ?: run { deferredListeners.add(listener) }
    }

    private fun flushDeferred() {

        if (deferredListeners.isNotEmpty()) {

            val copy = deferredListeners.toList()

            for (ea in copy) {

                // Skips listeners that are also in pendingListeners, because notifyListeners below
                // already sends to them.
                if (!pendingListeners.contains(ea)) {

                    send(ConfigHolder2(config), ea)
                }
            }

            deferredListeners.clear()
        }

        // Runs even when nothing was deferred, so every registered listener gets the newly built
        // config.
        notifyListeners()
    }

    private fun notifyListeners() {

        for (ea in pendingListeners) {

            send(ConfigHolder2(config), ea)
        }
    }
}
