/*
 * Builds the security module when this initializer runs, registers it with the Injector, and
 * returns what the registration returns.
 */
package one.premier.features.security

import android.content.Context
import valvovia.security.SecurityModule
import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

class Initializer : AbstractInitializer<AbstractModule>() {

    override fun create(context: Context): AbstractModule {
        return Injector.register(SecurityModule(0))
    }

}
