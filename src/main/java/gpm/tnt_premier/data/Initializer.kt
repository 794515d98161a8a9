/*
 * Supplies an AbstractModule to the initializer framework: create registers a new HandlersModule
 * with Injector and returns the result of that registration.
 */
package gpm.tnt_premier.data

import android.content.Context
import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer
import one.premier.handheld.presentationlayer.handlers.HandlersModule

class Initializer : AbstractInitializer<AbstractModule>() {
    override fun create(context: Context): AbstractModule {
        return Injector.register(HandlersModule(1));
    }
}
