package one.premier.features.search.api

import one.premier.feature.device.info.impl.di.deviceInfoFeatureModule
import one.premier.features.search.api.businesslayer.SearchManager
import one.premier.features.search.api.businesslayer.providers.SearchFilmsProvider
import one.premier.features.search.api.businesslayer.providers.SearchHistoryProvider
import one.premier.features.search.api.presentationlayer.mappers.SearchMapper
import one.premier.features.server.serverModule
import org.koin.core.module.Module

/**
 * Search types are registered as factories, so every resolution builds a new instance.
 */
fun Module.declareModulesForSearchFeature() {
    factory { SearchMapper() }
    factory { SearchFilmsProvider() }
    factory { SearchHistoryProvider() }
    factory { SearchManager() }
}

/**
 * The device definitions the search providers resolve (DeviceInfoFeature). Koin loads a module
 * that is also listed on its own only once.
 */
fun Module.deviceKoinModules() {
    includes(deviceInfoFeatureModule)
}

/**
 * The tnt_premier server definitions the search providers resolve (CredentialHolder,
 * INetworkMetadata).
 */
fun Module.tntKoinModules() {
    includes(serverModule)
}
