/*
 * Initializer whose create registers a PagesModule built with 0 and returns what Injector.register
 * gives back.
 */
package one.premier.features.marathon

import android.content.Context
import valvovia.modules.PagesModule
import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

class MarathonInitializer :
    AbstractInitializer<AbstractModule>() {

    override fun create(context: Context): AbstractModule {
        return Injector.register(PagesModule(0))
    }
}
