package one.premier.core.vpn.impl.di

import one.premier.core.vpn.impl.domain.VpnInteractor

import org.koin.core.module.Module
import org.koin.core.module.dsl.factoryOf
import org.koin.dsl.module

/**
 * Each injection gets a new VpnInteractor; VpnRepository must be resolvable from the graph.
 */
val vpnStateModule: Module = module {
    factoryOf(::VpnInteractor)
}
