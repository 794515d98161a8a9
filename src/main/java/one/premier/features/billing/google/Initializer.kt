/*
 * Builds a ModuleProvider for this billing module, registers it with the injector and returns what
 * the injector's register call gives back as the created module.
 */
package one.premier.features.billing.google

import android.content.Context
import one.premier.features.billing.google.ModuleProvider
import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

class Initializer: AbstractInitializer<AbstractModule>() {
    override fun create(context: Context): AbstractModule {
        val module = ModuleProvider(2)
        return Injector.register(
            module
        )
    }
}
