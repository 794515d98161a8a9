/*
 * Wraps SendSelectOwner.onSendRegFunction as a three-argument function object, with INSTANCE
 * carrying its owner class, name and JVM signature.
 */
package valvovia

import kotlinx.coroutines.selects.SelectInstance
import kotlin.jvm.internal.FunctionReferenceImpl

class SelectSendRegFunctionRef(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    /**
     * The first two arguments are cast, so wrong types throw ClassCastException; p3 passes through
     * unchanged and Unit is always returned.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        SendSelectOwner.onSendRegFunction(p1 as SendSelectOwner, p2 as SelectInstance<*>, p3)
        return Unit
    }

    companion object {
        /** Reference to [SendSelectOwner]'s onSendRegFunction. */
        @JvmField
        val INSTANCE = SelectSendRegFunctionRef(
            3,
            SendSelectOwner::class.java,
            "onSendRegFunction",
            "onSendRegFunction(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
            0
        )
    }
}
