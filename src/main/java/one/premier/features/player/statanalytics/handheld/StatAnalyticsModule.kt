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
import org.koin.core.qualifier.named
import org.koin.dsl.module

const val STAT_ANALYTICS_SCOPE = "STAT_ANALYTICS_SCOPE"

val statAnalyticsModule = module {
    single<CoroutineScope>(named(STAT_ANALYTICS_SCOPE)) {
        createCoroutineScope(get<CoroutineDispatcher>(named(DISPATCHERS_MAIN_IM)), STAT_ANALYTICS_SCOPE)
    }
    single { VideoIdHolder() }
    single { PlaybackIdHolder() }
    single { PlayerEventHolder() }
    // The holders are handed out under their provider types as well.
    factory<VideoIdProvider> { get<VideoIdHolder>() }
    factory<PlaybackIdProvider> { get<PlaybackIdHolder>() }
    factory<PlayerEventProvider> { get<PlayerEventHolder>() }
    factory { TimeLoadHolder() }
    single { PlayerEventsSourceImpl(get(named(STAT_ANALYTICS_SCOPE)), get(), get(), get(), get(), get(), get(), get()) }
    single { PlaybackInfoProvider(get(named(STAT_ANALYTICS_SCOPE)), get<PlayerEventsSourceImpl>()) }
    single {
        AnalyticsManager(
            get(named(STAT_ANALYTICS_SCOPE)),
            // The stat handler factories (Heartbeat, StatStop, Buffer, Chromecast, PlayerStat,
            // Seasons, Episodes, Settings, NextVideo, PlayStart, PrevVideo, NextEpisode,
            // SeasonEpisodes, SubtitlesAudio, PauseRecommendation, PauseRecommendationClick,
            // PlaybackCaptions, PlaybackStart, VideoComplete, InteractionHeartbeat) go in this
            // list in that order once their classes are in the build.
            listOf<StatHandlerFactory>(),
            listOf(get<PlayerEventsSourceImpl>()),
        )
    }
    single { StatAnalyticPlugin(get(), get(), get()) }
}
