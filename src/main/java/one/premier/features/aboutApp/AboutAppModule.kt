package one.premier.features.aboutApp

import one.premier.features.aboutApp.business.AboutAppProvider
import one.premier.features.aboutApp.business.GetAppInfoUseCase
import one.premier.features.aboutApp.business.IAboutAppProvider
import org.koin.dsl.module

/**
 * The use case is built anew on each request; the provider is one shared instance.
 */
val aboutAppModule = module {
    factory { GetAppInfoUseCase() }
    single<IAboutAppProvider> { AboutAppProvider() }
}
