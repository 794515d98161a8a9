package one.premier.feature.app.update.impl.di

import one.premier.feature.app.update.impl.data.repository.AppLaunchCounterRepositoryImpl
import one.premier.feature.app.update.impl.data.repository.AppVersionRepositoryImpl
import one.premier.feature.app.update.impl.data.repository.MarketInfoRepositoryImpl
import one.premier.feature.app.update.impl.domain.CheckUpdateInteractor
import one.premier.feature.app.update.impl.domain.MarketInfoInteractor
import one.premier.feature.app.update.impl.domain.repository.AppLaunchCounterRepository
import one.premier.feature.app.update.impl.domain.repository.AppVersionRepository
import one.premier.feature.app.update.impl.domain.repository.MarketInfoRepository

import org.koin.core.qualifier.named
import org.koin.dsl.module

/**
 * The data layer stays private and is registered only through appUpdateModule below.
 */
private val dataModule = module {
    single<AppVersionRepository> {
        AppVersionRepositoryImpl(
            versionProvider = get(),
            comparatorBySemantic = get(named("comparatorBySemantic"))
        )
    }

    single<MarketInfoRepository> {
        MarketInfoRepositoryImpl(
            context = get(),
            coroutineDispatchers = get(),
            marketInfoFeature = get()
        )
    }

    single<AppLaunchCounterRepository> {
        AppLaunchCounterRepositoryImpl(
            launchCounterDataStore = get(),
            launchCountTrigger = get(named("appLaunchCounterTrigger"))
        )
    }
}

private val domainModule = module {
    single { CheckUpdateInteractor(appVersionRepository = get(), appLaunchCounterRepository = get()) }

    single { MarketInfoInteractor(marketInfoRepository = get()) }
}

/**
 * Loading this one module registers both private modules, each as a single shared instance.
 */
val appUpdateModule = module {
    includes(dataModule, domainModule)
}
