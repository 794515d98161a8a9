/*
 * Registers the player statistics module in the dependency injector. It adds a named coroutine
 * scope, id and state holders, value providers, two event sources, the stat sender and one handler
 * factory per handled statistic. It also adds the parameters builder, analytics manager and plugin
 * that use them. Types registered with single give one shared instance to every consumer. Types
 * registered with factory are built anew for each injection. The scope is bound under
 * PLAYER_ANALYTIC_SCOPE, the same name that tags this module's logger.
 */
package one.premier.features.player.statanalytics.handheld

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

import one.premier.base.injector.AbstractModule
import one.premier.features.player.statanalytics.base.parametersbuilder.ParametersBuilder
import one.premier.features.player.statanalytics.base.parametersbuilder.TemplateParamsBuilder
import one.premier.features.player.statanalytics.base.sender.PlayerStatSender
import one.premier.features.player.statanalytics.handheld.eventsource.PlayerEventsSourceImpl
import one.premier.features.player.statanalytics.handheld.handlers.BufferStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.ChromecastHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.EpisodesStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.HeartbeatStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.InteractionHeartbeatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.NextEpisodeStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.NextVideoStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.PauseRecommendationClickStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.PauseRecommendationStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.PlayStartStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.PlaybackCaptionsHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.PlaybackStartStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.PlayerStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.PrevVideoStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.SeasonEpisodesStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.SeasonsStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.SettingsStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.StatStopHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.SubtitlesAudioStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.VideoCompleteStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.plugin.StatAnalyticPlugin
import one.premier.features.player.statanalytics.handheld.providers.AbNameProvider
import one.premier.features.player.statanalytics.handheld.providers.PlaybackIdHolder
import one.premier.features.player.statanalytics.handheld.providers.PlaybackIdProvider
import one.premier.features.player.statanalytics.handheld.providers.PlaybackInfoProvider
import one.premier.features.player.statanalytics.handheld.providers.PlayerCarrierProvider
import one.premier.features.player.statanalytics.handheld.providers.PlayerEventHolder
import one.premier.features.player.statanalytics.handheld.providers.PlayerEventProvider
import one.premier.features.player.statanalytics.handheld.providers.PlayerOrientationHolder
import one.premier.features.player.statanalytics.handheld.providers.PlayerViewIdHolder
import one.premier.features.player.statanalytics.handheld.providers.TimeLoadHolder
import one.premier.features.player.statanalytics.handheld.providers.TouchPointProvider
import one.premier.features.player.statanalytics.handheld.providers.VideoIdHolder
import one.premier.features.player.statanalytics.handheld.providers.VideoIdProvider
import one.premier.features.player.statanalytics.handheld.providers.VolumeInfoProvider
import one.premier.logger.DummyLog
import one.premier.logger.Logger

/**
 * Serves both as the qualifier of the analytics scope binding and as the logger tag, so renaming
 * it changes both.
 */
const val PLAYER_ANALYTIC_SCOPE = "player_analytic_scope"
/**
 * Module-internal logger, used by StatAnalyticsExceptionHandler to report coroutine failures.
 */
internal val logger: DummyLog = Logger.createLogger(PLAYER_ANALYTIC_SCOPE)

/**
 * Called on a module to add the player statistics bindings to it.
 */
fun AbstractModule.setupStatAnalytics() {
    // SupervisorJob stops one failed analytics coroutine from cancelling its siblings.
    // Dispatchers.Default runs the work off the main thread. The exception handler logs failures
    // instead of leaving them to the default uncaught handling.
    single<CoroutineScope>(PLAYER_ANALYTIC_SCOPE) {
        CoroutineScope(
            context = SupervisorJob() +
                Dispatchers.Default +
                StatAnalyticsExceptionHandler(key = CoroutineExceptionHandler)
        )
    }

    factory<TemplateParamsBuilder>()
    // Holders registered as single give one shared instance, so every component that injects a
    // holder sees the same object.
    single<VideoIdHolder>()
    single<PlaybackIdHolder>()
    single<PlayerEventHolder>()
    factory<VideoIdProvider>()
    factory<PlaybackIdProvider>()
    factory<PlayerEventProvider>()
    factory<AbNameProvider>()
    // TimeLoadHolder is a factory binding, so each injection gets its own instance despite the
    // holder name.
    factory<TimeLoadHolder>()
    single<PlayerViewIdHolder>()
    factory<TouchPointProvider>()
    factory<VolumeInfoProvider>()
    single<PlaybackInfoProvider>()
    factory<PlayerCarrierProvider>()
    single<PlayerOrientationHolder>()
    // Both event sources are singles, so every collector subscribes to the same flows.
    single<PlayerEventsSourceImpl>()

    single<VideoHeartBeatEventSourceImpl>()

    // The sender and all handler factories are factory bindings, built fresh for each injection.
    factory<PlayerStatSender>()
    factory<StatStopHandlerFactory>()
    factory<BufferStatHandlerFactory>()
    factory<ChromecastHandlerFactory>()
    factory<PlayerStatHandlerFactory>()
    factory<SeasonsStatHandlerFactory>()
    factory<EpisodesStatHandlerFactory>()
    factory<SettingsStatHandlerFactory>()
    factory<NextVideoStatHandlerFactory>()
    factory<HeartbeatStatHandlerFactory>()
    factory<PlayStartStatHandlerFactory>()
    factory<PrevVideoStatHandlerFactory>()
    factory<NextEpisodeStatHandlerFactory>()
    factory<SeasonEpisodesStatHandlerFactory>()
    factory<SubtitlesAudioStatHandlerFactory>()
    factory<PauseRecommendationStatHandlerFactory>()
    factory<PauseRecommendationClickStatHandlerFactory>()
    factory<VideoCompleteStatHandlerFactory>()
    factory<PlaybackCaptionsHandlerFactory>()
    factory<PlaybackStartStatHandlerFactory>()
    factory<InteractionHeartbeatHandlerFactory>()

    // Parameters builder, manager and plugin are singles, shared by everything that injects them.
    single<ParametersBuilder>()
    single<AnalyticsManager>()
    single<StatAnalyticPlugin>()
}
