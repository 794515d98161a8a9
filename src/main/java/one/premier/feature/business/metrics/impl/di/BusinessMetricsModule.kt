package one.premier.feature.business.metrics.impl.di

import one.premier.core.network.NonAuthNetworkFeature
import one.premier.core.network.entity.ApiType
import one.premier.feature.business.metrics.api.BusinessMetricsFeature
import one.premier.feature.business.metrics.impl.BusinessMetricsFeatureImpl
import one.premier.feature.business.metrics.impl.data.BusinessMetricsRepositoryImpl
import one.premier.feature.business.metrics.impl.data.network.BusinessMetricsApi
import one.premier.feature.business.metrics.impl.data.network.converter.BusinessMetricsDtoRequestConverter
import one.premier.feature.business.metrics.impl.domain.BusinessMetricsInteractor
import one.premier.feature.business.metrics.impl.domain.BusinessMetricsRepository
import org.koin.core.module.dsl.singleOf
import org.koin.dsl.module

/**
 * Every binding is a single, so the API client and the repository are shared. The metrics API
 * goes out without credentials, to the PUMA NG server.
 */
val businessMetricsModule = module {
    single<BusinessMetricsFeature> {
        BusinessMetricsFeatureImpl(businessMetricsInteractor = get())
    }
    singleOf(::BusinessMetricsInteractor)
    single<BusinessMetricsApi> {
        get<NonAuthNetworkFeature>().createNonAuthApi(ApiType.PUMA_NG, BusinessMetricsApi::class)
    }
    single<BusinessMetricsRepository> {
        BusinessMetricsRepositoryImpl(
            connectivityStateFeature = get(),
            configFeature = get(),
            deviceInfoFeature = get(),
            api = get(),
            converter = get(),
            apiCallHandler = get(),
            credentialHolder = get(),
            screenSource = get(),
        )
    }
    singleOf(::BusinessMetricsDtoRequestConverter)
}
