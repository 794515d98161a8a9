/*
 * Registers the unsubscribe feature as Koin singletons, so each object is built once on first
 * request. Every get() is resolved by type from the loaded modules.
 */
package one.premier.feature.unsubscribe.impl.di

import one.premier.core.network.AuthNetworkFeature
import one.premier.core.network.entity.ApiType
import one.premier.feature.unsubscribe.UnsubscribeFeature
import one.premier.feature.unsubscribe.impl.UnsubscribeFeatureImpl
import one.premier.feature.unsubscribe.impl.data.UnsubscribeRepositoryImpl
import one.premier.feature.unsubscribe.impl.data.network.UnsubscribeApi
import one.premier.feature.unsubscribe.impl.domain.UnsubscribeInteractor
import one.premier.feature.unsubscribe.impl.domain.UnsubscribeRepository
import org.koin.dsl.module

internal val unsubscribeModule = module {
    // The API is created through the AuthNetworkFeature for ApiType.PREMIER_MAIN, so that feature
    // must be registered in another loaded module or resolution fails.
    single { get<AuthNetworkFeature>().createAuthApi(ApiType.PREMIER_MAIN, UnsubscribeApi::class) }
    single<UnsubscribeRepository> { UnsubscribeRepositoryImpl(get(), get()) }
    single { UnsubscribeInteractor(get(), get()) }
    single<UnsubscribeFeature> { UnsubscribeFeatureImpl(get()) }
}
