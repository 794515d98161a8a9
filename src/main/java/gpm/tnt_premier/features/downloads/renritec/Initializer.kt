/*
 * Supplies the initializer framework with the module that Injector.register returns for an empty
 * configuration block.
 */
package gpm.tnt_premier.features.downloads.renritec

import android.content.Context
import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

internal class Initializer : AbstractInitializer<AbstractModule>() {
    override fun create(context: Context): AbstractModule {
        return Injector.register { }
    }
}
