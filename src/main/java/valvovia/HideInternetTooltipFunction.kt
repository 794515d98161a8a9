/*
 * A function reference bound to a ProfileController that hides its internet tooltip when invoked;
 * a receiver of any other type makes the cast throw.
 */
package valvovia

import kotlin.jvm.internal.FunctionReferenceImpl
import one.premier.features.profile.presentation.controllers.ProfileController

class HideInternetTooltipFunction(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), () -> Any? {
    override fun invoke() {
        (receiver as ProfileController).hideInternetTooltip()
    }
}
