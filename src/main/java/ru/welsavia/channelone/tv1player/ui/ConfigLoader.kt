/*
 * Applies a loaded remote config to the player view model. It schedules the force-capping check if
 * enabled, fills the player configuration, and sets up tracking, feature checks and frequency
 * limits. It then runs the collector on the IO dispatcher and publishes the Ready state. The load
 * method is an extension with the view model as receiver, so bare names refer to that receiver's
 * members, while the constructor's viewModel is what the collector gets. Ready is set last and
 * carries readyConfig rather than config, so observers see it only after every step above has
 * finished.
 */
package ru.welsavia.channelone.tv1player.ui

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import valvovia.ValvoroPlayerCollector

import ru.welsavia.channelone.tv1player.api.entries.RemoteConfig
import ru.welsavia.channelone.tv1player.tracker.internal.model.ApiMustacheResolverImpl
import ru.welsavia.channelone.tv1player.util.Loggi

internal class ConfigLoader(
    private val viewModel: ValvoroTVPlayerViewModel,
    private val config: RemoteConfig,
    private val readyConfig: RemoteConfig,
) {
    suspend fun ValvoroTVPlayerViewModel.load(
        scope: CoroutineScope,
        configUrl: String,
    ) {
        if (config.isForcedCappingEnabled) {
            // The previous job is cancelled before a new one is assigned to forceCappingBeforeJob.
            cancelBeforeForceCappingCheckJob()
            forceCappingBeforeJob =
                scope.launch {
                    // The first force-capping config load waits the configured time after the
                    // player start; then it reloads with the configured period.
                    delay(config.forcedCappingConfigLoadAfterPlayerStartMsec)
                    setupForceCappingCheckerJob(config.forcedCappingConfigUrl, config.forcedCappingConfigReloadAfterMsec)
                }
        }
        playerConfiguration.populateWithRemoteConfig(config, apiMustacheResolver)
        vodQuery = config.apiVodUrl.toString()
        // Timeout is in seconds: 30 gives feedbackButtonDelayMs 30000.
        playerConfiguration.feedback?.let { feedback ->
            feedbackButtonDelayMs = feedback.feedbackTimeoutSec * 1000
        }
        Loggi.d("Valvoro_ViewModel", config.toString())

        // Marked complete after the remote values and feedback delay are in, and before tracking
        // and the feature check receive the configuration.
        playerConfiguration.setConfigurationComplete()

        // This first call gets whatever userFrequencyManager held before this load, which may be
        // null.
        initTracking(configUrl, playerConfiguration, userFrequencyManager)
        initFeatureCheck(playerConfiguration)

        userFrequencyManager =
            userFrequencyManagerFactory.create(
                config.frequencyPeriodDays,
                config.limitDays,
                config.limitAds,
                minNumberDaysToCompare =
                    config.minNumberDaysToCompare,
            )
        // Tracking is initialized again with the newly created frequency manager
        initTracking(configUrl, playerConfiguration, userFrequencyManager)
        // The collector runs on the IO dispatcher, and load suspends until it returns.
        withContext(Dispatchers.IO) {
            ValvoroPlayerCollector(1, viewModel)(this)
        }

        // The buffering timeout checker is set up only when the configuration gives a timeout;
        // null skips it.
        playerConfiguration.errorIfNoFirstPlayOrAdAfterMsec
            ?.let(::setupBufferingTimeoutChecker)
        // If the factory gave null, the resolver is not called; Ready is published either way.
        userFrequencyManager?.let { ApiMustacheResolverImpl.setUserFrequencyManager(it) }
        mutableState.value = ViewModelState.Ready(readyConfig)
    }
}
