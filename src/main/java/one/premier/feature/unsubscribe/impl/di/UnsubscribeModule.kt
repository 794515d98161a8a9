package one.premier.feature.unsubscribe.impl.di

import org.koin.dsl.module

/**
 * Holds no definitions, so loading it adds no Koin bindings.
 */
internal val unsubscribeModule = module {
}
