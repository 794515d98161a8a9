/*
 * Wraps JobSupport.registerSelectForOnJoin as a three-argument function object whose first
 * argument is the job. This lets callers that accept a generic Function3 invoke it. One shared
 * INSTANCE carries the reflective owner, name and JVM signature.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "DEPRECATION_ERROR")

package valvovia

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.JobSupport
import kotlinx.coroutines.selects.SelectInstance

/** Unbound reference to [JobSupport.registerSelectForOnJoin]; the job is the first argument. */
class JobRegisterSelectRef(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    /**
     * p1 must be a JobSupport and p2 a SelectInstance, or the cast throws; p3 is passed through
     * unchecked.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        (p1 as JobSupport).registerSelectForOnJoin(p2 as SelectInstance<*>, p3)
        // The target returns void, so Unit is the Function3 result.
        return Unit
    }

    companion object {
        @JvmField
        val INSTANCE = JobRegisterSelectRef(
            3,
            JobSupport::class.java,
            "registerSelectForOnJoin",
            "registerSelectForOnJoin(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
            0,
        )
    }
}
