/*
 * Base for actors that wait for up to three inputs before running onExecute: a remote config,
 * common parameters and main preferences. Events arrive through handle, are routed by type, and
 * their payloads are stored in lateinit fields. Each arrival calls start, which runs onExecute
 * once every input required by a non-null constructor source is set. Because start runs on every
 * arrival, onExecute can run again whenever an input is replaced after setup is complete.
 */
package com.misavel.prevention

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

internal abstract class BaseRequestHandler(
    protected val deviceInfo: BaseAction? = null,
    protected val networkInfo: BaseStateEvent? = null,
    protected val appInfo: PreferencesSyncer? = null,
    dispatcher: CoroutineDispatcher = Dispatchers.Default
): ActorBase(dispatcher) {
    protected lateinit var config: RemoteConfig2
    protected lateinit var commonParameters: CommonParameters
    protected lateinit var preferences: MainPreferences

    /**
     * MainPreferences is stored and may trigger onExecute, while other preference types go to the
     * overridable handle, which does nothing by default.
     */
    private suspend fun handleInput(input: Preferences2) {
        when (input) {
            is MainPreferences -> {
                this.preferences = input
                start()
            }
            else -> handle(input)
        }
    }

    protected open suspend fun handle(input: Preferences2) { }

    override suspend fun handle(event: Event2, actor: ActorBase)  {
        dispatchEvent(event, actor)
    }

    /**
     * Event types not listed here fall back to ActorBase's own handling.
     */
    private suspend fun dispatchEvent(event: Event2, actor: ActorBase) {
        when (event) {
            is ConfigHolder2 -> applyConfig(event.config)
            is PreferencesAction -> handleInput(event.preferences)
            is CommonParametersEvent -> applyCommonParameters(event.commonParameters)
            else -> super.handle(event, actor)
        }
    }

    private suspend fun applyConfig(config: RemoteConfig2) {
        this.config = config

        start()
    }

    private suspend fun applyCommonParameters(commonParameters: CommonParameters) {
        this.commonParameters = commonParameters

        start()
    }

    private suspend fun start() {
        if (isConfigured()) {
            onExecute()
        }
    }

    abstract suspend fun onExecute()

     protected fun registerDependencies() {
         deviceInfo?.let { send(ConfigEvent.instance, it) }
         appInfo?.let { send(AppInfoType.instance, it) }
         networkInfo?.let { send(NetworkInfoType.instance, it) }
    }

    /**
     * A null source means its input is not awaited; for example, with only appInfo given,
     * onExecute waits for preferences alone.
     */
    protected fun isConfigured() = (deviceInfo == null || isConfigSet()) && (networkInfo == null || isCommonParametersSet()) && (appInfo == null || isPreferencesSet())

    private fun isCommonParametersSet() = this::commonParameters.isInitialized

    private fun isConfigSet() = this::config.isInitialized

    private fun isPreferencesSet() = this::preferences.isInitialized
}
