package one.premier.features.player.provider.info

import one.premier.features.player.provider.info.domain.PlayerDomainInfoProvider
import one.premier.features.player.provider.info.domain.PlayerOrientationHolder
import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Both are singletons, so every consumer reads and writes the same player state.
 */
val playerInfoModule: Module = module {
    single { PlayerDomainInfoProvider() }
    single { PlayerOrientationHolder() }
}
