/*
 * Registers a ForceUpdateApiModule, built from the context and the number 2, with the Injector and
 * returns what Injector.register gives back.
 */
package one.premier.features.forceupdate.handheld.api

import android.content.Context

import valvovia.forceupdateapi.ForceUpdateApiModule

import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

class Initializer : AbstractInitializer<AbstractModule>() {
    override fun create(context: Context): AbstractModule =
        Injector.register(module = ForceUpdateApiModule(context, 2))
}
