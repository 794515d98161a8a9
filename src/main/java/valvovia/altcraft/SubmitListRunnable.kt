package valvovia.altcraft

import android.content.Context
import one.premier.base.injector.AbstractModule

/**
 * Injector module block of the Altcraft SDK's Initializer. Kind 0, the only one: binds the
 * context it was built from, which the SDK's classes inject (ExceptionFactory).
 */
class SubmitListRunnable(
    private val context: Context,
    private val kind: Int,
) : (AbstractModule) -> Unit {
    override fun invoke(module: AbstractModule) {
        module.single(null, Context::class.java) { context }
    }
}
