/*
 * Registers a ForceUpdateStrategyModule, built from the context and the number 3, with the
 * Injector and returns the module that Injector.register gives back.
 */
package one.premier.features.forceupdate.handheld.strategy

import android.content.Context

import valvovia.forceupdatestrategy.ForceUpdateStrategyModule

import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

internal class Initializer : AbstractInitializer<AbstractModule>() {
    override fun create(context: Context): AbstractModule =
        Injector.register(module = ForceUpdateStrategyModule(context, 3))
}
