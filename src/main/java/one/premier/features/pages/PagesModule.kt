package one.premier.features.pages

import one.premier.features.pages.error.PagesErrorMessageMapper
import org.koin.core.module.Module
import org.koin.dsl.module

val pagesModule: Module = module {
    factory { PagesErrorMessageMapper() }
}
