/*
 * Registers a SubmitListRunnable, built from the given context with argument 0, in the Injector.
 */
package one.premier.altcraft.sdk

import android.content.Context
import valvovia.altcraft.SubmitListRunnable
import one.premier.base.injector.Injector

internal object Initializer {

    fun initialize(context: Context) {
        Injector.register(SubmitListRunnable(context, 0))
    }
}
