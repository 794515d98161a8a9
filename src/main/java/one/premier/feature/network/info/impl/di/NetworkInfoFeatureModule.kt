/*
 * Koin wiring for the network-info feature, declared as singletons. The public NetworkInfoFeature
 * wraps one shared NetworkInfoInteractor, so every consumer sees the same state flow and cached
 * result. The interactor's repository parameter resolves through the interface binding on
 * NetworkInfoRepositoryImpl. The Retrofit API comes from NonAuthNetworkFeature.
 */
package one.premier.feature.network.info.impl.di

import one.premier.core.network.NonAuthNetworkFeature
import one.premier.core.network.entity.ApiType
import one.premier.feature.network.info.NetworkInfoFeature
import one.premier.feature.network.info.impl.NetworkInfoFeatureImpl
import one.premier.feature.network.info.impl.data.NetworkInfoRepositoryImpl
import one.premier.feature.network.info.impl.data.network.NetworkInfoApi
import one.premier.feature.network.info.impl.domain.NetworkInfoInteractor
import one.premier.feature.network.info.impl.domain.NetworkInfoRepository
import org.koin.core.module.dsl.bind
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

val networkInfoFeatureModule = module {
    single<NetworkInfoFeature> { NetworkInfoFeatureImpl(networkInfoInteractor = get()) }
    // NetworkInfoApi is built from NonAuthNetworkFeature, so this request goes through the
    // non-auth API factory rather than an authenticated client.
    single { get<NonAuthNetworkFeature>().createNonAuthApi(ApiType.PREMIER_MAIN, NetworkInfoApi::class) }
    singleOf(::NetworkInfoInteractor)

    singleOf(::NetworkInfoRepositoryImpl) {
        bind<NetworkInfoRepository>()
    }
}
