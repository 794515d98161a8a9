/*
 * Koin module that wires the analytics feature together. The feature is a single, built from the
 * interactors; the API comes from the non-authenticated network feature; the repository wraps that
 * API. Because RenritecAnalyticsFeatureImpl is a single, it is built once with one
 * AnalyticsInteractor, so that interactor's enabled check is fixed for as long as the feature
 * lives.
 */
package one.premier.feature.renritec.analytics.impl.di

import one.premier.feature.renritec.analytics.api.RenritecAnalyticsFeature
import one.premier.feature.renritec.analytics.impl.RenritecAnalyticsFeatureImpl
import one.premier.feature.renritec.analytics.impl.data.DeviceTypeRepositoryImpl
import one.premier.feature.renritec.analytics.impl.data.RenritecAnalyticsRepositoryImpl
import one.premier.feature.renritec.analytics.impl.data.network.RenritecAnalyticsApi
import one.premier.feature.renritec.analytics.impl.domain.AnalyticsInteractor
import one.premier.feature.renritec.analytics.impl.domain.AppDataInteractor
import one.premier.feature.renritec.analytics.impl.domain.BuilderInteractor
import one.premier.feature.renritec.analytics.impl.domain.DeviceTypeRepository
import one.premier.feature.renritec.analytics.impl.domain.EnableRenritecAnalyticsInDevFeatureFlag
import one.premier.feature.renritec.analytics.impl.domain.RenritecAnalyticsRepository
import one.premier.feature.renritec.analytics.impl.getLogger

import one.premier.core.network.NonAuthNetworkFeature
import one.premier.core.network.entity.ApiType

import org.koin.core.module.dsl.createdAtStart
import org.koin.core.module.dsl.factoryOf
import org.koin.core.module.dsl.singleOf
import org.koin.core.module.dsl.withOptions
import org.koin.dsl.bind
import org.koin.dsl.module

internal val renritecAnalyticsModule = module {
    // Factory scope: each resolution builds a new AppDataInteractor.
    factoryOf(::AppDataInteractor)

    singleOf(::BuilderInteractor)
    singleOf(::DeviceTypeRepositoryImpl) bind DeviceTypeRepository::class

    // Created eagerly when Koin starts, not on first request.
    singleOf(::EnableRenritecAnalyticsInDevFeatureFlag) withOptions {
        createdAtStart()
    }

    // Built by hand so the module's own logger is passed in rather than resolved from the
    // container.
    factory {
        AnalyticsInteractor(get(), get(), get(), getLogger())
    }

    factoryOf(::RenritecAnalyticsRepositoryImpl) bind RenritecAnalyticsRepository::class
    // One API instance, made by the non-authenticated network feature for the analytics API type.
    single {
        get<NonAuthNetworkFeature>().createNonAuthApi(ApiType.RENRITEC_ANALYTICS, RenritecAnalyticsApi::class)
    }

    singleOf(::RenritecAnalyticsFeatureImpl) bind RenritecAnalyticsFeature::class
}
