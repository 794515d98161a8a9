/*
 * Startup hook for the Google advertising feature, built the same way as the about-app initializer
 * but registering GoogleAdvertiseModule.
 */
package one.premier.features.advertise.google

import android.content.Context
import valvovia.googleadvertise.GoogleAdvertiseModule
import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

class Initializer : AbstractInitializer<AbstractModule>() {

    /**
     * Returns whatever Injector.register yields for the new module.
     */
    override fun create(context: Context): AbstractModule {
        return Injector.register(GoogleAdvertiseModule(1))
    }
}
