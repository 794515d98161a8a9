/*
 * Registers a newly built SearchModule with the Injector when the initializer framework calls
 * create, and returns whatever register hands back as the module.
 */
package gpm.tnt_premier.features.downloads.uma

import android.content.Context
import valvovia.modules.SearchModule
import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

class Initializer : AbstractInitializer<AbstractModule>() {

    override fun create(context: Context): AbstractModule {
       return Injector.register(SearchModule())
    }
}
