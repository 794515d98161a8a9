/*
 * Presents a bound two-argument function as a three-argument suspend function reference. invoke
 * forwards only the first two arguments, the second cast to Throwable, to the bound receiver and
 * returns Unit whatever the receiver returned.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

class ErrorHandlerFunctionRef(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags),
    Function3<Any?, Any?, Any?, Any?>,
    SuspendFunction {

    /**
     * A second argument that is not a Throwable fails the cast with ClassCastException before the
     * receiver runs.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        (receiver as Function2<Any?, Throwable, Any?>).invoke(p0, p1 as Throwable)
        return Unit
    }
}
