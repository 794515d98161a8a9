/*
 * Registers a new ImageLoaderModule, built with the argument 1, with Injector when create runs,
 * and returns what the registration gives back. The Context passed in is not used.
 */
package one.premier.imageloader

import android.content.Context
import valvovia.imageloader.ImageLoaderModule
import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

internal class Initializer : AbstractInitializer<AbstractModule>() {

    override fun create(context: Context): AbstractModule {
        return Injector.register(ImageLoaderModule(1))
    }
}
