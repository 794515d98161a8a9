/*
 * Builds the search module when this initializer runs, registers it with the Injector, and returns
 * what the registration returns.
 */
package one.premier.features.search.api

import android.content.Context
import valvovia.search.SearchModule
import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

internal class Initializer : AbstractInitializer<AbstractModule>() {

    override fun create(context: Context): AbstractModule {
        return Injector.register(SearchModule(1))
    }

}
