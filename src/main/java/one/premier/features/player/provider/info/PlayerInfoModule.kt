/*
 * Registers the player info providers with Koin, each as a single instance. One coroutine scope,
 * built by createCoroutineScope on the dispatcher qualified DISPATCHERS_MAIN_IM, is shared by
 * PlayerInfoProvider, MediaSourceInfoProvider and ManifestInfoProvider, while the other holders
 * take no scope.
 */
package one.premier.features.player.provider.info

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import one.premier.features.player.di.DISPATCHERS_MAIN_IM
import one.premier.features.player.di.createCoroutineScope
import one.premier.features.player.provider.info.domain.PlayerDomainInfoProvider
import one.premier.features.player.provider.info.domain.PlayerOrientationHolder
import one.premier.features.player.provider.info.player.ManifestInfoProvider
import one.premier.features.player.provider.info.player.MediaSourceInfoProvider
import one.premier.features.player.provider.info.player.PlayerInfoProvider
import one.premier.features.player.provider.info.system.VolumeChangeProvider
import one.premier.features.player.provider.info.system.VolumeInfoProvider
import one.premier.features.player.provider.info.system.VolumeInfoProviderImpl
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * All are singletons, so every consumer reads and writes the same player state. The info
 * providers run in the scope named "PLAYER_INFO_SCOPE".
 */
val playerInfoModule: Module = module {
    single<CoroutineScope>(named("PLAYER_INFO_SCOPE")) {
        createCoroutineScope(get<CoroutineDispatcher>(named(DISPATCHERS_MAIN_IM)), "PLAYER_INFO_SCOPE")
    }
    // Its second and third arguments are resolved by type from the loaded modules, and Koin fails
    // at creation if either has no definition.
    single { PlayerInfoProvider(get(named("PLAYER_INFO_SCOPE")), get(), get()) }
    single { PlayerDomainInfoProvider() }
    single { MediaSourceInfoProvider(get(named("PLAYER_INFO_SCOPE"))) }
    single { ManifestInfoProvider(get(named("PLAYER_INFO_SCOPE"))) }
    single { PlayerOrientationHolder() }
    single { VolumeChangeProvider(get()) }
    // Registered under the interface type, so consumers inject VolumeInfoProvider rather than the
    // implementation class.
    single<VolumeInfoProvider> { VolumeInfoProviderImpl(get()) }
}
