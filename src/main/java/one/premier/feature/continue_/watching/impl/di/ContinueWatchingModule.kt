/*
 * Registers the continue-watching feature in a Koin module as three singletons: an API client
 * built by AuthNetworkFeature for the UMA_BLITZ API type, a repository over that client, and the
 * public feature facade over the repository. Each `get()` is resolved by Koin when the singleton
 * is first created, so AuthNetworkFeature, the call handler and the credential holder must be
 * registered in a module loaded together with this one.
 */
package one.premier.feature.continue_.watching.impl.di

import one.premier.core.network.AuthNetworkFeature
import one.premier.core.network.entity.ApiType
import one.premier.feature.continue_.watching.ContinueWatchingFeature
import one.premier.feature.continue_.watching.impl.ContinueWatchingFeatureImpl
import one.premier.feature.continue_.watching.impl.data.ContinueWatchingRepositoryImpl
import one.premier.feature.continue_.watching.impl.data.network.ContinueWatchingApi
import one.premier.feature.continue_.watching.impl.domain.ContinueWatchingRepository

import org.koin.core.module.Module
import org.koin.dsl.module

internal val featureContinueWatchingModule: Module = module {
    single { get<AuthNetworkFeature>().createAuthApi(ApiType.UMA_BLITZ, ContinueWatchingApi::class) }
    single<ContinueWatchingRepository> {
        ContinueWatchingRepositoryImpl(
            api = get(),
            apiCallHandler = get(),
            credentialHolder = get(),
        )
    }
    single<ContinueWatchingFeature> {
        ContinueWatchingFeatureImpl(
            continueWatchingRepository = get(),
        )
    }
}
