package one.premier.base.injector.toothpick

import android.content.Context

import valvovia.basemodule.BaseModule
import valvovia.di.Injector
import valvovia.initializer.ContextInitializer

/**
 * Installs BaseModule into the shared Injector and returns that same Injector, so nothing here
 * depends on the context.
 */
class Initializer : ContextInitializer<Injector>() {

    override fun create(context: Context?): Injector {
        // Each call to create installs BaseModule again.
        Injector.installModule(BaseModule())
        return Injector
    }
}
