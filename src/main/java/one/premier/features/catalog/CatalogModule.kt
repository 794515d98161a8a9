/*
 * Koin bindings for the catalog: each injection gets a new navigator, while the provider, manager
 * and remote filter source are singletons shared by every injection.
 */
package one.premier.features.catalog

import one.premier.features.catalog.businesslayer.CatalogManager
import one.premier.features.catalog.businesslayer.CatalogProvider
import one.premier.features.catalog.businesslayer.RemoteFilterSource
import org.koin.dsl.module

val catalogModule = module {
    factory<ICatalogNavigator> {
        CatalogNavigatorImpl()
    }
    single { CatalogProvider() }
    single { CatalogManager() }
    single { RemoteFilterSource() }
}
