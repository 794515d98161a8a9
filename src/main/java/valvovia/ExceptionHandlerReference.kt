/*
 * Adapts a bound two-argument function to a three-argument suspend-function shape, running it
 * synchronously and always returning Unit.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendFunction
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Suspend-style reference that forwards its first two arguments to the bound two-argument function.
 */
class ExceptionHandlerReference(_arity: Int, _receiver: Any?, _javaClass: Class<*>, _functionName: String, _fileName: String, _tag: Int) : FunctionReferenceImpl(_arity, _receiver, _javaClass, _functionName, _fileName, _tag), Function3<Void?, Throwable?, Continuation<*>?, Any?>, SuspendFunction {
    /**
     * The receiver must be a Function2 taking these argument types, or the cast throws
     * ClassCastException. The continuation p3 is ignored, so no suspension ever happens.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(p1: Void?, p2: Throwable?, p3: Continuation<*>?) { (receiver as Function2<Void?, Throwable?, Unit>).invoke(p1, p2) }
}
