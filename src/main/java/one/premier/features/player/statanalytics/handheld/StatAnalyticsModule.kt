/*
 * Koin module that wires the handheld stat analytics: one shared coroutine scope, the id and event
 * holders, the player event source, the parameter builder, the sender and nineteen handler
 * factories feeding a single AnalyticsManager. single definitions are created once, on first
 * request, and then shared; factory definitions build a new object on each request. One
 * PlayerEventsSourceImpl instance drives both PlaybackInfoProvider and the manager. Every get()
 * without a qualifier is resolved by the parameter's type and fails at resolution time if no
 * definition matches.
 */
package one.premier.features.player.statanalytics.handheld

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import one.premier.features.player.analytics.stat.handheld.eventsource.PlayerEventsSourceImpl
import one.premier.features.player.analytics.stat.handheld.plugin.StatAnalyticPlugin
import one.premier.features.player.di.DISPATCHERS_MAIN_IM
import one.premier.features.player.di.createCoroutineScope
import one.premier.features.player.statanalytics.base.handlers.StatHandlerFactory
import one.premier.features.player.statanalytics.handheld.providers.PlaybackIdHolder
import one.premier.features.player.statanalytics.handheld.providers.PlaybackIdProvider
import one.premier.features.player.statanalytics.handheld.providers.PlaybackInfoProvider
import one.premier.features.player.statanalytics.handheld.providers.PlayerEventHolder
import one.premier.features.player.statanalytics.handheld.providers.PlayerEventProvider
import one.premier.features.player.statanalytics.handheld.providers.TimeLoadHolder
import one.premier.features.player.statanalytics.handheld.providers.VideoIdHolder
import one.premier.features.player.statanalytics.handheld.providers.VideoIdProvider
import one.premier.features.player.statanalytics.handheld.handlers.BufferStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.ChromecastHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.EpisodesStatHandlerFactory
import one.premier.features.player.statanalytics.handheld.handlers.HeartbeatStatHandlerFactory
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
import android.content.Context
import one.premier.features.player.statanalytics.base.parametersbuilder.ParametersBuilder
import one.premier.features.player.statanalytics.base.parametersbuilder.TemplateParamsBuilder
import one.premier.features.player.statanalytics.base.sender.PlayerStatSender
import one.premier.features.player.statanalytics.handheld.parametersbuilder.DefaultParametersBuilder
import one.premier.features.player.statanalytics.handheld.providers.AbNameProvider
import one.premier.features.player.statanalytics.handheld.providers.PlayerCarrierProvider
import one.premier.features.player.statanalytics.handheld.providers.PlayerViewIdHolder
import one.premier.features.player.statanalytics.handheld.providers.TouchPointProvider
import one.premier.features.player.statanalytics.handheld.sender.DefaultStatSender
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * Qualifier name for the shared scope, also passed to createCoroutineScope as the scope's name.
 */
const val STAT_ANALYTICS_SCOPE = "STAT_ANALYTICS_SCOPE"

val statAnalyticsModule = module {
    // Registered under a qualifier so it can't be confused with any other CoroutineScope in the
    // graph; the event source, PlaybackInfoProvider and AnalyticsManager all receive this one
    // instance.
    single<CoroutineScope>(named(STAT_ANALYTICS_SCOPE)) {
        createCoroutineScope(get<CoroutineDispatcher>(named(DISPATCHERS_MAIN_IM)), STAT_ANALYTICS_SCOPE)
    }
    // Single, so each holder and its provider binding below resolve to one object, and state kept
    // on the holder is visible through the provider.
    single { VideoIdHolder() }
    single { PlaybackIdHolder() }
    single { PlayerEventHolder() }
    // The holders are handed out under their provider types as well.
    factory<VideoIdProvider> { get<VideoIdHolder>() }
    factory<PlaybackIdProvider> { get<PlaybackIdHolder>() }
    factory<PlayerEventProvider> { get<PlayerEventHolder>() }
    // Factory, unlike the other holders: every consumer gets its own TimeLoadHolder, so no two
    // share its state.
    factory { TimeLoadHolder() }
    // The eight unqualified get() calls are matched by constructor parameter type; only the scope
    // needs its qualifier, because CoroutineScope is registered under a name.
    single { PlayerEventsSourceImpl(get(named(STAT_ANALYTICS_SCOPE)), get(), get(), get(), get(), get(), get(), get()) }
    // Requesting PlayerEventsSourceImpl by its concrete type returns the same single instance that
    // the manager listens to.
    single { PlaybackInfoProvider(get(named(STAT_ANALYTICS_SCOPE)), get<PlayerEventsSourceImpl>()) }
    factory { TemplateParamsBuilder() }
    // Bound to the PlayerStatSender interface, so anything asking for the interface gets a new
    // DefaultStatSender each time.
    factory<PlayerStatSender> { DefaultStatSender(get(), get()) }
    factory { AbNameProvider() }
    single { PlayerViewIdHolder() }
    // Needs a Context definition elsewhere in the Koin graph; without one, resolving these
    // providers fails.
    factory { TouchPointProvider(get<Context>()) }
    factory { PlayerCarrierProvider(get<Context>()) }
    // Single, so its nine dependencies are resolved once, on first request, and any factory-scoped
    // ones among them stay fixed for the builder's lifetime.
    single<ParametersBuilder> { DefaultParametersBuilder(get(), get(), get(), get(), get(), get(), get(), get(), get()) }
    // Each handler factory takes two dependencies by type and is built anew per request; in this
    // module each is requested only by the AnalyticsManager definition, so one instance exists per
    // manager.
    factory { HeartbeatStatHandlerFactory(get(), get()) }
    factory { StatStopHandlerFactory(get(), get()) }
    factory { BufferStatHandlerFactory(get(), get()) }
    factory { ChromecastHandlerFactory(get(), get()) }
    factory { PlayerStatHandlerFactory(get(), get()) }
    factory { SeasonsStatHandlerFactory(get(), get()) }
    factory { EpisodesStatHandlerFactory(get(), get()) }
    factory { SettingsStatHandlerFactory(get(), get()) }
    factory { NextVideoStatHandlerFactory(get(), get()) }
    factory { PlayStartStatHandlerFactory(get(), get()) }
    factory { PrevVideoStatHandlerFactory(get(), get()) }
    factory { NextEpisodeStatHandlerFactory(get(), get()) }
    factory { SeasonEpisodesStatHandlerFactory(get(), get()) }
    factory { SubtitlesAudioStatHandlerFactory(get(), get()) }
    factory { PauseRecommendationStatHandlerFactory(get(), get()) }
    factory { PauseRecommendationClickStatHandlerFactory(get(), get()) }
    factory { PlaybackCaptionsHandlerFactory(get(), get()) }
    factory { PlaybackStartStatHandlerFactory(get(), get()) }
    factory { VideoCompleteStatHandlerFactory(get(), get()) }
    single {
        AnalyticsManager(
            get(named(STAT_ANALYTICS_SCOPE)),
            // InteractionHeartbeatHandlerFactory joins the end of this list once its class is in
            // the build.
            listOf<StatHandlerFactory>(
                get<HeartbeatStatHandlerFactory>(),
                get<StatStopHandlerFactory>(),
                get<BufferStatHandlerFactory>(),
                get<ChromecastHandlerFactory>(),
                get<PlayerStatHandlerFactory>(),
                get<SeasonsStatHandlerFactory>(),
                get<EpisodesStatHandlerFactory>(),
                get<SettingsStatHandlerFactory>(),
                get<NextVideoStatHandlerFactory>(),
                get<PlayStartStatHandlerFactory>(),
                get<PrevVideoStatHandlerFactory>(),
                get<NextEpisodeStatHandlerFactory>(),
                get<SeasonEpisodesStatHandlerFactory>(),
                get<SubtitlesAudioStatHandlerFactory>(),
                get<PauseRecommendationStatHandlerFactory>(),
                get<PauseRecommendationClickStatHandlerFactory>(),
                get<PlaybackCaptionsHandlerFactory>(),
                get<PlaybackStartStatHandlerFactory>(),
                get<VideoCompleteStatHandlerFactory>(),
            ),
            listOf(get<PlayerEventsSourceImpl>()),
        )
    }
    single { StatAnalyticPlugin(get(), get(), get()) }
}
