/*
 * Builds the review module by passing the shared ReviewModuleRegistrar instance to
 * Injector.register and returning the module that call gives back.
 */
package one.premier.features.review.google

import android.content.Context
import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

class Initializer : AbstractInitializer<AbstractModule>() {
    override fun create(context: Context): AbstractModule {
        return Injector.register(ReviewModuleRegistrar.instance)
    }
}
