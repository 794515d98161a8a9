/*
 * Exposes BufferedChannel.processResultSelectReceiveCatching as an unbound three-argument function
 * reference: the first argument is the channel, and the other two are passed on unchanged.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.FunctionReferenceImpl
import kotlinx.coroutines.channels.BufferedChannel

class ProcessSelectReceiveCatchingRef(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(arity, owner, name, signature, flags), Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? =
        (p1 as BufferedChannel<*>).processResultSelectReceiveCatching(p2, p3)

    companion object {
        // One shared instance is enough because the reference has no receiver or other state; its
        // name and signature identify the target for reflection and equality.
        val instance = ProcessSelectReceiveCatchingRef(
            arity = 3,
            owner = BufferedChannel::class.java,
            name = "processResultSelectReceiveCatching",
            signature = "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;",
            flags = 0,
        )
    }
}
