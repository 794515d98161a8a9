/*
 * Builds each stat analytics object on request from a Koin scope, choosing the constructor by the
 * integer fixed at construction. Most branches create a stat handler factory from a
 * PlayerStatSender and a ParametersBuilder. The other branches create holders, providers, the
 * ParametersBuilder, a coroutine scope, the AnalyticsManager and the StatAnalyticPlugin. Every
 * dependency is pulled from the scope inside invoke, so it is resolved only when that definition
 * is requested, and a branch fails if anything it asks for cannot be resolved. Data flows from
 * holders and providers into the ParametersBuilder, then into the handler factories, then into
 * AnalyticsManager, and finally into StatAnalyticPlugin.
 */
package valvovia

import android.content.Context
import gpm.tnt_premier.auth.CredentialHolder
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import one.premier.core.config.ConfigFeature
import one.premier.feature.device.info.DeviceInfoFeature
import one.premier.features.advertise.IParamsProvider
import one.premier.features.player.analytics.stat.handheld.eventsource.PlayerEventsSourceImpl
import one.premier.features.player.analytics.stat.handheld.plugin.StatAnalyticPlugin
import one.premier.features.player.di.createCoroutineScope
import one.premier.features.player.statanalytics.base.handlers.StatHandlerFactory
import one.premier.features.player.statanalytics.base.parametersbuilder.ParametersBuilder
import one.premier.features.player.statanalytics.base.parametersbuilder.TemplateParamsBuilder
import one.premier.features.player.statanalytics.base.sender.PlayerStatSender
import one.premier.features.player.statanalytics.handheld.AnalyticsManager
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
import one.premier.features.player.statanalytics.base.parametersbuilder.ParametersBuilder as DefaultParametersBuilder
import one.premier.features.player.statanalytics.handheld.providers.AbNameProvider
import one.premier.features.player.statanalytics.handheld.providers.AdvertisingHolder
import one.premier.features.player.statanalytics.handheld.providers.AdvertisingProvider
import one.premier.features.player.statanalytics.handheld.providers.PlaybackIdHolder
import one.premier.features.player.statanalytics.handheld.providers.PlaybackIdProvider
import one.premier.features.player.statanalytics.handheld.providers.PlaybackInfoProvider
import one.premier.features.player.statanalytics.handheld.providers.PlayerCarrierProvider
import one.premier.features.player.statanalytics.handheld.providers.PlayerEventHolder
import one.premier.features.player.statanalytics.handheld.providers.PlayerEventProvider
import one.premier.features.player.statanalytics.handheld.providers.PlayerViewIdHolder
import one.premier.features.player.statanalytics.handheld.providers.TimeLoadHolder
import one.premier.features.player.statanalytics.handheld.providers.TouchPointProvider
import one.premier.features.player.statanalytics.handheld.providers.VideoIdHolder
import one.premier.features.player.statanalytics.handheld.providers.VideoIdProvider
import one.premier.features.server.businesslayer.INetworkMetadata
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope

// Koin definition body of the stat analytics module; the index selects which dependency is built.
class StatAnalyticsDefinition(private val index: Int) : Function2<Scope, ParametersHolder, Any> {

    /**
     * Koin passes the scope to resolve from and the holder of call-time parameters. The holder is
     * never read, so every object is built only from what the scope already holds. The result is
     * typed Any, so nothing here ties an index to the type it is registered under.
     */
    override fun invoke(scope: Scope, holder: ParametersHolder): Any {
        // The else branch makes the when cover every Int, so any index yields an object. Indexes 0
        // to 28 each have their own branch.
        return when (index) {
            0 -> {

                // Like the other handler factories, this one receives the sender and the
                // ParametersBuilder that index 17 builds (the same class under its imported
                // alias). Both are looked up on each call, so the factory holds whatever instances
                // the scope hands back at that moment.
                SettingsStatHandlerFactory(
                    scope.get<PlayerStatSender>(),
                    scope.get<ParametersBuilder>()
                )

            }
            1 -> {

                // Uses the same two-argument pattern as index 0; only the factory class differs,
                // and it appears again in the AnalyticsManager list at index 18.
                NextVideoStatHandlerFactory(
                    scope.get<PlayerStatSender>(),
                    scope.get<ParametersBuilder>()
                )

            }

            2 -> {

                // HeartbeatStatHandlerFactory is also the first entry in the handler list that
                // AnalyticsManager receives at index 18.
                HeartbeatStatHandlerFactory(
                    scope.get<PlayerStatSender>(),
                    scope.get<ParametersBuilder>()
                )

            }

            3 -> {

                // Builds the scope over the dispatcher registered under the DISPATCHERS_MAIN_IM
                // qualifier. The STAT_ANALYTICS_SCOPE label is the same string that index 18 uses
                // as the qualifier when it asks for its CoroutineScope.
                createCoroutineScope(
                    scope.get<CoroutineDispatcher>(named("DISPATCHERS_MAIN_IM")),
                    "STAT_ANALYTICS_SCOPE"
                )

            }

            4 -> {

                // Same sender and ParametersBuilder inputs as the other handler factories.
                PlayStartStatHandlerFactory(
                    scope.get<PlayerStatSender>(),
                    scope.get<ParametersBuilder>()
                )

            }

            5 -> {

                PrevVideoStatHandlerFactory(
                    scope.get<PlayerStatSender>(),
                    scope.get<ParametersBuilder>()
                )

            }

            6 -> {

                NextEpisodeStatHandlerFactory(
                    scope.get<PlayerStatSender>(),
                    scope.get<ParametersBuilder>()
                )

            }

            7 -> {

                // Needs no dependencies, so this branch never touches the scope.
                TemplateParamsBuilder()

            }

            8 -> {

                // Same two-argument pattern; this factory is also requested by type in the
                // AnalyticsManager list.
                SeasonEpisodesStatHandlerFactory(
                    scope.get<PlayerStatSender>(),
                    scope.get<ParametersBuilder>()
                )

            }

            9 -> {

                SubtitlesAudioStatHandlerFactory(
                    scope.get<PlayerStatSender>(),
                    scope.get<ParametersBuilder>()
                )

            }

            10 -> {

                PauseRecommendationStatHandlerFactory(
                    scope.get<PlayerStatSender>(),
                    scope.get<ParametersBuilder>()
                )

            }

            11 -> {

                PauseRecommendationClickStatHandlerFactory(
                    scope.get<PlayerStatSender>(),
                    scope.get<ParametersBuilder>()
                )

            }

            12 -> {

                // Built from the shared sender and ParametersBuilder; it is listed near the end of
                // the AnalyticsManager handler list.
                VideoCompleteStatHandlerFactory(
                    scope.get<PlayerStatSender>(),
                    scope.get<ParametersBuilder>()
                )

            }

            13 -> {

                PlaybackCaptionsHandlerFactory(
                    scope.get<PlayerStatSender>(),
                    scope.get<ParametersBuilder>()
                )

            }

            14 -> {

                // Built with no arguments. The ParametersBuilder at index 17 asks the scope for a
                // TimeLoadHolder, so load-time data reaches the parameters only through whichever
                // instance the scope returns there.
                TimeLoadHolder()

            }

            15 -> {

                PlaybackStartStatHandlerFactory(
                    scope.get<PlayerStatSender>(),
                    scope.get<ParametersBuilder>()
                )

            }

            16 -> {

                InteractionHeartbeatHandlerFactory(
                    scope.get<PlayerStatSender>(),
                    scope.get<ParametersBuilder>()
                )

            }

            17 -> {

                // Gathers fourteen inputs in constructor order. These are the holders and
                // providers of this module, several of them exposed through the provider casts at
                // indexes 23, 24 and 26, plus network metadata, credentials, config, device info
                // and advertising. If any one of them fails to resolve, the whole construction
                // fails, and so does every handler factory that requests a ParametersBuilder.
                DefaultParametersBuilder(
                    scope.get<AbNameProvider>(),
                    scope.get<TimeLoadHolder>(),
                    scope.get<VideoIdProvider>(),
                    scope.get<TouchPointProvider>(),
                    scope.get<PlayerViewIdHolder>(),
                    scope.get<PlaybackInfoProvider>(),
                    scope.get<PlayerCarrierProvider>(),
                    scope.get<PlaybackIdProvider>(),
                    scope.get<PlayerEventProvider>(),
                    scope.get<INetworkMetadata>(),
                    scope.get<CredentialHolder>(),
                    scope.get<ConfigFeature>(),
                    scope.get<DeviceInfoFeature>(),
                    scope.get<AdvertisingProvider>()
                )

            }

            18 -> {

                // Takes the scope qualified STAT_ANALYTICS_SCOPE, twenty handler factories and one
                // event source. listOf keeps the order written here, so any ordering
                // AnalyticsManager relies on comes from this list. Worked trace: requesting this
                // object resolves HeartbeatStatHandlerFactory, which the index 2 branch builds.
                // That factory needs the ParametersBuilder from index 17, which in turn needs the
                // TimeLoadHolder from index 14.
                AnalyticsManager(
                    scope.get<CoroutineScope>(named("STAT_ANALYTICS_SCOPE")),
                    listOf<StatHandlerFactory>(
                        scope.get<HeartbeatStatHandlerFactory>(),
                        scope.get<StatStopHandlerFactory>(),
                        scope.get<BufferStatHandlerFactory>(),
                        scope.get<ChromecastHandlerFactory>(),
                        scope.get<PlayerStatHandlerFactory>(),
                        scope.get<SeasonsStatHandlerFactory>(),
                        scope.get<EpisodesStatHandlerFactory>(),
                        scope.get<SettingsStatHandlerFactory>(),
                        scope.get<NextVideoStatHandlerFactory>(),
                        scope.get<PlayStartStatHandlerFactory>(),
                        scope.get<PrevVideoStatHandlerFactory>(),
                        scope.get<NextEpisodeStatHandlerFactory>(),
                        scope.get<SeasonEpisodesStatHandlerFactory>(),
                        scope.get<SubtitlesAudioStatHandlerFactory>(),
                        scope.get<PauseRecommendationStatHandlerFactory>(),
                        scope.get<PauseRecommendationClickStatHandlerFactory>(),
                        scope.get<PlaybackCaptionsHandlerFactory>(),
                        scope.get<PlaybackStartStatHandlerFactory>(),
                        scope.get<VideoCompleteStatHandlerFactory>(),
                        scope.get<InteractionHeartbeatHandlerFactory>()
                    ),
                    listOf(
                        scope.get<PlayerEventsSourceImpl>()
                    )
                )

            }

            19 -> {

                // A holder with no constructor inputs; index 23 hands the scope's instance out
                // again under the VideoIdProvider type.
                VideoIdHolder()

            }

            20 -> {

                // Joins the event source, playback info and AnalyticsManager. The same
                // PlayerEventsSourceImpl type is requested here and at index 18, so the plugin and
                // the manager see one source only if the scope returns a shared instance.
                StatAnalyticPlugin(
                    scope.get<PlayerEventsSourceImpl>(),
                    scope.get<PlaybackInfoProvider>(),
                    scope.get<AnalyticsManager>()
                )

            }

            21 -> {

                // A holder with no constructor inputs; index 24 exposes it as a
                // PlaybackIdProvider.
                PlaybackIdHolder()

            }

            22 -> {

                PlayerEventHolder()

            }

            23 -> {

                // Returns the VideoIdHolder from the scope typed as a VideoIdProvider rather than
                // a new object. Readers of the provider and writers of the holder therefore meet
                // on the same instance whenever the holder's registration is shared.
                scope.get<VideoIdHolder>() as VideoIdProvider

            }

            24 -> {

                // Same pattern as index 23: the scope's PlaybackIdHolder is returned under the
                // provider type the ParametersBuilder asks for.
                scope.get<PlaybackIdHolder>() as PlaybackIdProvider

            }

            25 -> {

                // Uses the STAT_ADVERTISING_SCOPE qualifier, which differs from the
                // STAT_ANALYTICS_SCOPE label of index 3. The scope is paired with the advertising
                // parameters provider.
                AdvertisingHolder(
                    scope.get<CoroutineScope>(named("STAT_ADVERTISING_SCOPE")),
                    scope.get<IParamsProvider>()
                )

            }

            26 -> {

                // Same pattern as indexes 23 and 24, this time for the player event holder built
                // at index 22.
                scope.get<PlayerEventHolder>() as PlayerEventProvider

            }

            27 -> {

                // Built with no arguments; it is the first input of the ParametersBuilder at index
                // 17.
                AbNameProvider()

            }

            28 -> {

                // Built with no arguments; the ParametersBuilder requests it directly as a holder,
                // with no provider cast in between.
                PlayerViewIdHolder()

            }

            else -> {

                // Every index not matched above, including negative ones and any past 28, lands
                // here and builds a TouchPointProvider from the Android Context held in the scope.
                TouchPointProvider(scope.get<Context>())

            }

        }

    }
}
