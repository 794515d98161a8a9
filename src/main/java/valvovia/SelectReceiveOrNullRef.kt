/*
 * Singleton function reference that takes a BufferedChannel and two values, calls that channel's
 * processResultSelectReceiveOrNull with the two values and returns its result. The
 * FunctionReferenceImpl arguments record arity 3, the owning class, the name and the JVM
 * signature.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.coroutines.channels.BufferedChannel

object SelectReceiveOrNullRef :
    FunctionReferenceImpl(3, BufferedChannel::class.java, "processResultSelectReceiveOrNull",
	"processResultSelectReceiveOrNull(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0),
    Function3<BufferedChannel<*>, Any?, Any?, Any?> {

    override fun invoke(p1: BufferedChannel<*>, p2: Any?, p3: Any?): Any? =
        p1.processResultSelectReceiveOrNull(p2, p3)
}
