/*
 * Adapts a two-argument receiver to a three-argument function: invoke passes the first argument as
 * Void? and the second as Throwable?, ignores the third, and returns Unit.
 */
package valvovia

import kotlin.jvm.internal.FunctionReferenceImpl

class ErrorHandlerFunctionReference(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, boundReceiver, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(obj: Any?, obj2: Any?, obj3: Any?): Any? {
        (receiver as Function2<Void?, Throwable?, Any?>).invoke(obj as Void?, obj2 as Throwable?)
        return Unit
    }
}
