/*
 * Registers a ScrollStateRestoreRunnable built with 1 through Injector.register and returns the
 * resulting AbstractModule as this initializer's product.
 */
package gpm.tnt_premier.features.downloads

import android.content.Context
import valvovia.scrollstate.ScrollStateRestoreRunnable
import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

internal class Initializer : AbstractInitializer<AbstractModule>() {
    override fun create(context: Context): AbstractModule {
        return Injector.register(ScrollStateRestoreRunnable(1))
    }
}
