/*
 * Builds the snackbar module and registers it with Injector when the initializer runs, returning
 * what register hands back.
 */
package one.premier.base.manager.snackbar

import android.content.Context

import valvovia.snackbar.SnackbarModule

import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

internal class Initializer : AbstractInitializer<AbstractModule>() {

    override fun create(context: Context): AbstractModule {
        // The context argument goes unused; the module is built without it.
        return Injector.register(SnackbarModule(3))
    }
}
