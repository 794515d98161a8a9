package one.premier.core.vpn.impl.di

import one.premier.core.vpn.VpnStateFeature
import one.premier.core.vpn.impl.VpnStateFeatureImpl
import one.premier.core.vpn.impl.data.VpnRepositoryImpl
import one.premier.core.vpn.impl.domain.VpnInteractor
import one.premier.core.vpn.impl.domain.VpnRepository

import org.koin.android.ext.koin.androidContext
import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * Each injection gets a new VpnInteractor; the feature and the repository, which watches the
 * network in the shared CoroutineScope, are single instances.
 */
val vpnStateModule: Module = module {
    single<VpnStateFeature> { VpnStateFeatureImpl(get()) }
    factoryOf(::VpnInteractor)
    single<VpnRepository> { VpnRepositoryImpl(androidContext(), get()) }
}
