package one.premier.feature.continue_.watching.impl.di

import one.premier.feature.continue_.watching.ContinueWatchingFeature
import one.premier.feature.continue_.watching.impl.ContinueWatchingFeatureImpl
import one.premier.feature.continue_.watching.impl.data.ContinueWatchingRepositoryImpl
import one.premier.feature.continue_.watching.impl.domain.ContinueWatchingRepository

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * Both bindings are singletons, so each is built once per Koin context, and the feature receives
 * the repository bound just below.
 */
internal val featureContinueWatchingModule: Module = module {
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
