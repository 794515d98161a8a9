package one.premier.base.injector.toothpick

import android.content.Context

import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

/**
 * Sets the shared Injector up with the Toothpick factory and returns that same Injector, so nothing
 * here depends on the context.
 */
class Initializer : AbstractInitializer<Injector>() {

    override fun create(context: Context): Injector {
        // Each call to create initializes the Injector again, which clears the modules registered so far.
        Injector.initialize(ToothpickFactory())
        return Injector
    }
}
