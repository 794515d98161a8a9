/*
 * Supplies this module's initializer: create passes a new ModuleFactory to Injector.register and
 * returns what it gives back.
 */
package one.premier.base.imageloader.glide

import android.content.Context

import valvovia.modules.ModuleFactory

import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

internal class Initializer: AbstractInitializer<AbstractModule>() {
    override fun create(context: Context): AbstractModule {
        return Injector.register(ModuleFactory(2))
    }
}
