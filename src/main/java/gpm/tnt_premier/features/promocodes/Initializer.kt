/*
 * Supplies the promocodes feature's module to the initializer framework: create registers
 * PromocodesModule through Injector and returns the module it registers.
 */
package gpm.tnt_premier.features.promocodes

import android.content.Context
import valvovia.promocodes.PromocodesModule
import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

internal class Initializer : AbstractInitializer<AbstractModule>() {

    override fun create(context: Context): AbstractModule {
        return Injector.register(::PromocodesModule)
    }
}
