/*
 * Registers a UserReactionsModule with the Injector during startup and returns whatever register
 * gives back as this initializer's result.
 */
package one.premier.features.userreactions

import android.content.Context

import valvovia.userreactions.UserReactionsModule

import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

class Initializer : AbstractInitializer<AbstractModule>() {
    override fun create(context: Context): AbstractModule = Injector.register(UserReactionsModule(0))
}
