/*
 * Initializer for the dynamic theme feature: create registers a DynamicThemeModule with Injector
 * and returns what register gives back.
 */
package one.premier.features.dynamictheme

import android.content.Context
import valvovia.dynamictheme.DynamicThemeModule
import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

class Initializer : AbstractInitializer<AbstractModule>() {

    override fun create(context: Context): AbstractModule = Injector.register(DynamicThemeModule(1))
}
