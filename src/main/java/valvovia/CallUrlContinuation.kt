/*
 * Resumes source.callUrl: it stores the resumed value in result, flags label, then calls callUrl
 * again with null and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import ru.renritec.adsdk.sdk.internal.core.aderror.datasource.AdErrorRemoteDataSource

class CallUrlContinuation(
    @JvmField val source: AdErrorRemoteDataSource,
    completion: Continuation<*>?,
) : ContinuationImpl(completion as Continuation<Any?>?) {
    @JvmField var label = 0
    @JvmField var result: Any? =null

    override fun invokeSuspend(p0: Result<Any?>): Any? {
        result = p0.value
        // OR keeps the low bits and sets the sign bit, so a label of 1 becomes Int.MIN_VALUE or 1,
        // a negative number.
        label = label or Int.MIN_VALUE
        val  result: Any? = source.callUrl(null, this as Continuation<Any?>);
        // COROUTINE_SUSPENDED passes through unwrapped, while any other value, null included, is
        // wrapped in Result.success.
        if (result == COROUTINE_SUSPENDED) {
            return result;
        } else {
            return Result.success(result)
        }
    }
}
