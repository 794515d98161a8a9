/*
 * Wraps a bound function reference as a suspending handler that takes a nullable value and a
 * Throwable.
 */
package valvovia

import kotlin.jvm.internal.FunctionReferenceImpl

class ErrorHandlerRef(
    arity: Int,
    p0: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, p0, owner, name, signature, flags), suspend (Nothing?, Throwable) -> Any? {
    override suspend fun invoke(p1: Nothing?, p2: Throwable) {
        // The bound receiver is cast to a plain function and called directly, so invoke never
        // suspends.
        @Suppress("UNCHECKED_CAST")
        (receiver as (Nothing?, Throwable) -> Unit).invoke(p1, p2)
    }
}
