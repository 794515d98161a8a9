package one.premier.features.catalog

import one.premier.features.catalog.businesslayer.CatalogProvider
import org.koin.dsl.module

/**
 * A factory creates a new navigator on every lookup.
 */
val catalogModule = module {
    factory<ICatalogNavigator> {
        CatalogNavigatorImpl()
    }
    single { CatalogProvider() }
}
