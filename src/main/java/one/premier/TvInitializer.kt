package one.premier

import android.content.Context

import valvovia.di.Injector
import valvovia.initializer.ContextInitializer
import valvovia.tvmodule.TvModule

/**
 * Builds the injector from a TvModule, so the injector returned depends on the context passed in,
 * which may be null.
 */
object TvInitializer : ContextInitializer<Injector>() {
    override fun create(context: Context?): Injector {
        return Injector.initialize(TvModule(context))
    }
}
