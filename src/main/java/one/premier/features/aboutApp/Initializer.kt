/*
 * Startup hook for the about-app feature that builds an AboutAppModule and registers it with the
 * Injector.
 */
package one.premier.features.aboutApp

import android.content.Context
import valvovia.aboutapp.AboutAppModule
import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

class Initializer : AbstractInitializer<AbstractModule>() {

    override fun create(context: Context): AbstractModule {
        // Whatever Injector.register returns is what create hands back.
        return Injector.register(AboutAppModule(1))
    }
}
