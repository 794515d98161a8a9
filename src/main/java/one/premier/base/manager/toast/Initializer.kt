/*
 * Builds a toast module from the given context and registers it with Injector, returning the
 * registered module to the initializer framework.
 */
package one.premier.base.manager.toast

import android.content.Context

import valvovia.toast.ToastModule

import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

internal class Initializer: AbstractInitializer<AbstractModule>() {

    override fun create(context: Context): AbstractModule {
        return Injector.register(ToastModule(context, 2))
    }
}
