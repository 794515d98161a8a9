package one.premier.feature.regulation.check.impl.di

import one.premier.core.network.NonAuthNetworkFeature
import one.premier.core.network.entity.ApiType
import one.premier.feature.regulation.check.RegulationCheckFeature
import one.premier.feature.regulation.check.impl.RegulationCheckFeatureImpl
import one.premier.feature.regulation.check.impl.data.RegulationCheckRepositoryImpl
import one.premier.feature.regulation.check.impl.data.RegulationCheckStatusConverter
import one.premier.feature.regulation.check.impl.data.network.RegulationCheckApi
import one.premier.feature.regulation.check.impl.domain.RegulationCheckInteractor
import one.premier.feature.regulation.check.impl.domain.RegulationCheckRepository
import one.premier.feature.regulation.check.impl.domain.VpnToggleFeatureFlag
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Every binding is a single. The check API goes out without credentials, to the Renritec main
 * server.
 */
val regulationCheckFeatureModule = module {
    single<RegulationCheckFeature> {
        RegulationCheckFeatureImpl(regulationCheckInteractor = get())
    }
    singleOf(::RegulationCheckInteractor)
    singleOf(::RegulationCheckStatusConverter)
    singleOf(::VpnToggleFeatureFlag)
    single<RegulationCheckApi> {
        get<NonAuthNetworkFeature>().createNonAuthApi(ApiType.RENRITEC_MAIN, RegulationCheckApi::class)
    }
    single<RegulationCheckRepository> {
        RegulationCheckRepositoryImpl(
            api = get(),
            apiCallHandler = get(),
            configFeature = get(),
            converter = get(),
        )
    }
}
