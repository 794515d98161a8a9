/*
 * Continuation object for the interceptor's suspending execute. Four Ref.ObjectRef slots, the
 * interceptor, the request, two argument slots and stateBits hold execute's locals while it is
 * suspended, and invokeSuspend records the resumed value and calls execute again with this object.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE", "EXPOSED_PROPERTY_TYPE")

package valvovia

import coil.intercept.EngineInterceptor
import coil.request.ImageRequest
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

class EngineExecuteContinuation(
    @JvmField val owner: EngineInterceptor,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    /**
     * Ref.ObjectRef is the box in which captured mutable locals are kept, so holding the box
     * preserves updates made inside lambdas.
     */
    @JvmField var firstRef: Ref.ObjectRef<Any?>? = null
    @JvmField var secondRef: Ref.ObjectRef<Any?>? = null
    @JvmField var thirdRef: Ref.ObjectRef<Any?>? = null
    @JvmField var fourthRef: Ref.ObjectRef<Any?>? = null
    @JvmField var result: Any? = null
    @JvmField var stateBits: Int = 0
    @JvmField var interceptor: EngineInterceptor? = null
    @JvmField var request: ImageRequest? = null
    @JvmField var arg0: Any? = null
    @JvmField var arg1: Any? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // sign bit marks a resumed call
        stateBits = stateBits or Int.MIN_VALUE
        return (owner::execute as (Any?, Any?, Any?, Any?, Continuation<Any?>) -> Any?)(null, null, null, null, this)
    }
}
