/*
 * Builds the pin-code feature module, registers it with the shared Injector, and returns the
 * result of that registration when the initializer runs.
 */
package one.premier.features.pincode

import android.content.Context
import valvovia.pincode.PinCodeModule
import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

class Initializer : AbstractInitializer<AbstractModule>() {

    override fun create(context: Context): AbstractModule =
        Injector.register(PinCodeModule(2))
}
