/*
 * Function reference that forwards any Throwable to playerCatchError on the bound receiver, which
 * must be a ShortsController or the cast throws.
 */
package valvovia

import kotlin.jvm.internal.FunctionReferenceImpl
import one.premier.features.shorts.presentationlayer.controllers.ShortsController

class ShortsErrorHandler(arity: Int, receiver: Any, owner: Class<*>, name: String, signature: String, flags: Int) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        (receiver as ShortsController).playerCatchError(p1)
    }

}
