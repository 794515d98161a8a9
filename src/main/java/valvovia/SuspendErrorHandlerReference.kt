/*
 * Wraps a bound function reference so that a plain (Void?, Throwable) handler can be passed where
 * a suspend function of that shape is expected.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.internal.FunctionReferenceImpl

/** Exposes a bound (Void?, Throwable) handler as a suspend function. */
class SuspendErrorHandlerReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function3<Void?, Throwable, Continuation<Unit>, Any?>,
    SuspendFunction {

    /**
     * continuation is ignored and Unit is returned directly, so callers see the call finish
     * without suspending.
     */
    override fun invoke(value: Void?, error: Throwable, continuation: Continuation<Unit>): Any? {
        @Suppress("UNCHECKED_CAST")
        (receiver as Function2<Void?, Throwable, Any?>).invoke(value, error)
        return Unit
    }
}
