package one.premier

import android.content.Context

import one.premier.base.injector.Injector
import one.premier.base.injector.toothpick.ToothpickFactory
import one.premier.features.initializator.AbstractInitializer

/**
 * Sets the shared Injector up with the Toothpick factory and returns that same Injector.
 */
class TvInitializer : AbstractInitializer<Injector>() {
    override fun create(context: Context): Injector {
        Injector.initialize(ToothpickFactory())
        return Injector
    }
}
