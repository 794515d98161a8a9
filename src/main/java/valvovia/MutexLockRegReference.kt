/*
 * Supplies a singleton callable reference that forwards to MutexImpl.onLockRegFunction and carries
 * its name and JVM signature; the suppressions allow access to that internal kotlinx.coroutines
 * member.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE")

package valvovia

import kotlin.jvm.internal.FunctionReferenceImpl

import kotlinx.coroutines.selects.SelectInstance
import kotlinx.coroutines.sync.MutexImpl

class MutexLockRegReference(
    arity: Int,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int,
) : FunctionReferenceImpl(
    arity, owner, name, signature, flags
), Function3<MutexImpl, SelectInstance<*>, Any?, Any?> {
    override fun invoke(p1: MutexImpl, p2: SelectInstance<*>, p3: Any?) {
        p1.onLockRegFunction(p2, p3)
    }

    companion object {
        /**
         * Arity 3 counts the mutex receiver plus the select instance and the extra argument, which
         * invoke forwards unchanged.
         */
        @JvmField
        val ON_LOCK_REG_FUNCTION = MutexLockRegReference(
            arity = 3,
            owner = MutexImpl::class.java,
            name = "onLockRegFunction",
            signature = "onLockRegFunction(Lkotlinx/coroutines/selects/SelectInstance;Ljava/lang/Object;)V",
            flags = 0,
        )
    }
}
