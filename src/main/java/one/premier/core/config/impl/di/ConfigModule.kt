package one.premier.core.config.impl.di

import one.premier.core.config.impl.domain.AppConfigInteractor
import org.koin.dsl.module

internal val configModule = module {
    // factory, so each injection builds a new interactor; versionRepository is resolved from Koin.
    factory {
        AppConfigInteractor(
            versionRepository = get(),
        )
    }
}
