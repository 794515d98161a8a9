/*
 * Koin module for the pages feature. The provider and both use cases are singletons, while the
 * requester and the error mapper are created anew on each lookup.
 */
package one.premier.features.pages

import one.premier.features.pages.error.PagesErrorMessageMapper
import one.premier.features.pages.providers.IPagesProvider
import one.premier.features.pages.providers.PagesProvider
import one.premier.features.pages.usecases.ChildPagesUseCase
import one.premier.features.pages.usecases.PagesUseCase
import org.koin.core.module.Module
import org.koin.dsl.module

val pagesModule: Module = module {
    single<IPagesProvider> { PagesProvider() }
    single { ChildPagesUseCase() }
    single { PagesUseCase() }
    // Koin resolves both PagesRequester arguments from this container by their type.
    factory<IPagesRequester> { PagesRequester(get(), get()) }
    factory { PagesErrorMessageMapper() }
}
