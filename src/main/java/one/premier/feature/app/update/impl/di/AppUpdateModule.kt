/*
 * Registers the app update feature in Koin: repositories, interactors and the platform strategies
 * and providers they depend on. dataModule binds the repository implementations to their domain
 * interfaces, and domainModule builds the interactors on those interfaces and then the public
 * AppUpdateFeature on top of the interactors. appUpdateModule is the only public entry point: it
 * pulls in both private modules and adds the platform bindings that the repositories consume.
 * Every binding is a single, so one instance is shared per Koin container. Each get() is resolved
 * by type when the instance is first created, so declaration order across the included modules
 * does not matter.
 */
package one.premier.feature.app.update.impl.di

import one.premier.base.storage.datalayer.PreferencesStorageType
import one.premier.base.storage.datalayer.StorageFactory
import one.premier.feature.app.update.AppUpdateFeature
import one.premier.feature.app.update.impl.AppUpdateFeatureImpl
import one.premier.feature.app.update.impl.data.AppLaunchCounterRepositoryImpl
import one.premier.feature.app.update.impl.data.AppVersionRepositoryImpl
import one.premier.feature.app.update.impl.data.MarketInfoRepositoryImpl
import one.premier.feature.app.update.impl.data.appversion.AppVersionStrategy
import one.premier.feature.app.update.impl.data.appversion.AppVersionStrategyPlatform
import one.premier.feature.app.update.impl.data.marketinfo.MarketSourceProvider
import one.premier.feature.app.update.impl.data.marketinfo.MarketSourceProviderPlatform
import one.premier.feature.app.update.impl.data.marketinfo.MarketSourceStrategy
import one.premier.feature.app.update.impl.data.marketinfo.MarketSourceStrategyPlatform
import one.premier.feature.app.update.impl.domain.CheckUpdateInteractor
import one.premier.feature.app.update.impl.domain.MarketInfoInteractor
import one.premier.feature.app.update.impl.domain.repository.AppLaunchCounterRepository
import one.premier.feature.app.update.impl.domain.repository.AppVersionRepository
import one.premier.feature.app.update.impl.domain.repository.MarketInfoRepository

import org.koin.dsl.module

/**
 * Repositories are exposed only through their interfaces, so domain classes never see the
 * implementations or the platform strategies behind them.
 */
private val dataModule = module {
    single<AppVersionRepository> {
        AppVersionRepositoryImpl(
            configFeature = get(),
            appVersionStrategy = get()
        )
    }

    single<MarketInfoRepository> {
        MarketInfoRepositoryImpl(
            context = get(),
            marketSourceStrategy = get()
        )
    }

    // The launch counter uses the common preferences storage through the APP_LAUNCH_PREFS
    // accessor, so its value is kept in that storage rather than in memory.
    single<AppLaunchCounterRepository> {
        AppLaunchCounterRepositoryImpl(
            storage = StorageFactory.get(
                PreferencesStorageType.CommonPreferencesStorage,
                PreferencesStorageType.CommonPreferencesStorage.Accessors.APP_LAUNCH_PREFS,
            )
        )
    }
}

/**
 * The feature depends on both interactors, and each interactor depends on the repositories
 * declared in dataModule.
 */
private val domainModule = module {
    single<AppUpdateFeature> {
        AppUpdateFeatureImpl(marketInfoInteractor = get(), checkUpdateInteractor = get())
    }

    single { CheckUpdateInteractor(appVersionRepository = get(), appLaunchCounterRepository = get()) }

    single { MarketInfoInteractor(marketInfoRepository = get()) }
}

/**
 * Public module to load; the private data and domain modules are reachable only through this
 * includes call.
 */
val appUpdateModule = module {
    includes(dataModule, domainModule)

    single<MarketSourceProvider> { MarketSourceProviderPlatform(context = get()) }

    // The strategy takes the provider registered just above, so the two form a chain: repository,
    // then strategy, then provider.
    single<MarketSourceStrategy> {
        MarketSourceStrategyPlatform(context = get(), marketSourceProvider = get())
    }

    single<AppVersionStrategy> { AppVersionStrategyPlatform() }
}
