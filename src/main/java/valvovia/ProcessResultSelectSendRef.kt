/*
 * Function reference to BufferedChannel.processResultSelectSend, exposed as a three-argument
 * function value that takes the channel followed by the two values passed to that method.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package valvovia

import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.channels.BufferedChannel

class ProcessResultSelectSendRef(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {

    /**
     * The first argument must be a BufferedChannel; anything else fails the cast before the method
     * runs.
     */
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? =
        (p0 as BufferedChannel<Any?>).processResultSelectSend(p1, p2)

    /**
     * The reference is unbound and holds no state, so a single shared instance serves every use.
     */
    companion object {
        @JvmField
        val instance: ProcessResultSelectSendRef = ProcessResultSelectSendRef(
            3,
            BufferedChannel::class.java,
            "processResultSelectSend",
            "processResultSelectSend(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
            0
        )
    }
}
