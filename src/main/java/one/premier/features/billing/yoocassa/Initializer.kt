/*
 * Builds this module's injector entry at startup by registering a TapCloseKeyboardLambda made from
 * the given context and returning what Injector.register gives back.
 */
package one.premier.features.billing.yoocassa

import android.content.Context

import valvovia.lambdas.TapCloseKeyboardLambda

import one.premier.base.injector.AbstractModule
import one.premier.base.injector.Injector
import one.premier.features.initializator.AbstractInitializer

class Initializer : AbstractInitializer<AbstractModule>() {
    override fun create(context: Context): AbstractModule {
        return Injector.register(TapCloseKeyboardLambda(context, 0))
    }
}
