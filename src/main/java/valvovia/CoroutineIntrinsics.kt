package valvovia

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Gives Java code the marker a suspend function returns when it suspends.
 */
object CoroutineIntrinsics {
    @JvmStatic
    fun getCOROUTINE_SUSPENDED(): Any = COROUTINE_SUSPENDED
}
