/*
 * Function reference whose receiver, a two-argument callback, is called as a suspend function
 * taking a nullable Void and a Throwable.
 */
package valvovia

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

class ErrorCallbackReference(
    arity: Int,
    receiver: Any?,
    owner: Class<*>?,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend (Void?, Throwable) -> Any? {

    /**
     * Casts the receiver to Function2 and calls it without suspending.
     */
    override suspend fun invoke(value: Void?, error: Throwable) {
        (receiver as Function2<Void?, Throwable, Unit>).invoke(value, error)
    }
}
