package valvovia

import kotlin.jvm.internal.FunctionReferenceImpl

// Adapts a plain (Void?, Throwable?) -> Unit receiver into a suspend function reference.
class CoroutineErrorHandlerRef(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags), suspend (Void?, Throwable?) -> Any? {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(p1: Void?, p2: Throwable?) {
        // The receiver is cast on every call, and a receiver of another type throws
        // ClassCastException here.
        return (this.receiver as (Void?, Throwable?) -> Unit).invoke(p1, p2)
    }
}
