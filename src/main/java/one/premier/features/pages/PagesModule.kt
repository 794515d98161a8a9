package one.premier.features.pages

import org.koin.core.module.Module
import org.koin.dsl.module

/**
 * This Koin module has no definitions and registers nothing.
 */
val pagesModule: Module = module {
}
