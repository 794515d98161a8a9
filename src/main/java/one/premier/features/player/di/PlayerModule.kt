/*
 * Declares the player feature's Koin bindings and includes the coroutine, player-info and
 * analytics modules. A single binding gives one shared instance per Koin container. A factory
 * binding builds a new instance on each lookup; here that applies to the recommendation
 * repository, the stub resolver and its wrapper, and the gesture calculators. Constructor
 * arguments are resolved with get() when an instance is first requested. So every type they need
 * must be bound somewhere in the running Koin setup, and the includes at the end still serve
 * definitions declared above them.
 */
package one.premier.features.player.di

import androidx.annotation.OptIn
import androidx.media3.common.util.UnstableApi
import gpm.tnt_premier.server.datalayer.interceptors.AuthInterceptor
import okhttp3.OkHttpClient
import one.premier.features.player.analytics.analyticsModule
import one.premier.features.player.errors.PlayerErrorDataHolder
import one.premier.features.player.errors.PlayerFatalErrorCodeResolver
import one.premier.features.player.gesture.BrightnessGestureCalculator
import one.premier.features.player.gesture.VolumeGestureCalculator
import one.premier.features.player.listeners.exo.ExoBandwidthMeterEventListener
import one.premier.features.player.listeners.exo.ExoMediaSourceEventListener
import one.premier.features.player.listeners.stub.utils.PremierAutoUpdatingStubWrapper
import one.premier.features.player.listeners.stub.utils.PremierStubResolver
import one.premier.features.player.plugins.content.video.UmaContentProviderPlugin
import one.premier.features.player.plugins.content.video.UmaPlaylistContentProviderPlugin
import one.premier.features.player.plugins.url.PremierManifestUrlProviderPlugin
import one.premier.features.player.presentation.PlayerActivityResultEventBus
import one.premier.features.player.provider.ApiNeighborsNextPrevVideosProvider
import one.premier.features.player.provider.DeviceConfigProvider
import one.premier.features.player.provider.MssEpisodesProvider
import one.premier.features.player.provider.PlayerLoadContextProvider
import one.premier.features.player.provider.RecommendationRepository
import one.premier.features.player.provider.StartTimeProvider
import one.premier.features.player.provider.UmaProvider
import one.premier.features.player.provider.info.playerInfoModule
import one.premier.features.player.utils.AdsObserver
import one.premier.features.player.wrapper.PlayerManager
import one.premier.features.player.wrapper.PlayerManagerImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

@OptIn(UnstableApi::class)
val playerModule: Module = module {
    // One shared client for consumers that get it from Koin; every request it sends passes through
    // AuthInterceptor.
    single { OkHttpClient.Builder().addInterceptor(AuthInterceptor()).build() }
    factory { RecommendationRepository(get(), get()) }
    single { ExoMediaSourceEventListener(get(), get(), get()) }
    single { ExoBandwidthMeterEventListener(get()) }
    single { PremierManifestUrlProviderPlugin() }
    factory { PremierStubResolver(get(), get(), get(), get()) }
    factory { PremierAutoUpdatingStubWrapper(get()) }
    // Bound as a single, so every component that gets it reads and writes the same error snapshot.
    single { PlayerErrorDataHolder() }
    single { PlayerFatalErrorCodeResolver(get()) }
    single { PlayerLoadContextProvider(get()) }
    single { PlayerActivityResultEventBus() }
    single { StartTimeProvider() }
    single { MssEpisodesProvider() }
    single { DeviceConfigProvider() }
    single { UmaProvider() }
    single { ApiNeighborsNextPrevVideosProvider(get()) }
    factory { VolumeGestureCalculator() }
    factory { BrightnessGestureCalculator() }
    // Receives the named player scope from playerCoroutinesModule. So its work shares that
    // main-immediate dispatcher, supervisor job and exception logging with other users of the
    // scope.
    single { AdsObserver(get(named(PLAYER_MAIN_SCOPE))) }
    // Bound only as the PlayerManager interface, so callers must ask Koin for PlayerManager, not
    // PlayerManagerImpl.
    single<PlayerManager> { PlayerManagerImpl(get(), get(), get(), get(), get()) }
    single { UmaContentProviderPlugin(get()) }
    // Uses the same named scope as AdsObserver, not a scope of its own.
    single { UmaPlaylistContentProviderPlugin(get(named(PLAYER_MAIN_SCOPE))) }
    includes(playerCoroutinesModule)
    includes(playerInfoModule)
    includes(analyticsModule)
}
