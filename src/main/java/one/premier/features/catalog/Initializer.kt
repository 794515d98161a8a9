/*
 * Registers a CatalogModule built with argument 1 in the Injector and returns the registered
 * module.
 */
package one.premier.features.catalog

import android.content.Context
import valvovia.catalog.CatalogModule
import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

class Initializer : AbstractInitializer<AbstractModule>() {
    override fun create(context: Context): AbstractModule {
        return Injector.register(CatalogModule(1))
    }
}
