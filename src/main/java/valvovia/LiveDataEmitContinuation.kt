/*
 * Holds the resumable state of a suspended CoroutineLiveData.emitSource call, namely a source
 * LiveData, the last value and a state integer. When resumed, it stores the result, sets the sign
 * bit of resumeState and re-enters emitSource on the same data with a null source and itself as
 * the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package valvovia

import androidx.lifecycle.CoroutineLiveData
import androidx.lifecycle.LiveData
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LiveDataEmitContinuation(
    private val data: CoroutineLiveData<Any?>,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion) {
    var source: LiveData<Any?>? = null

    var value: Any? = null

    var resumeState: Int = 0

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        // The raw value is stored, failure included, as the resumed call expects.
        this.value = result.value
        // Sets the top bit and leaves the lower state bits as they are, e.g. 1 becomes
        // Int.MIN_VALUE or 1.
        resumeState = resumeState or Int.MIN_VALUE
        // Re-enters the suspended call with this continuation
        @Suppress("UNCHECKED_CAST")
        val resume = CoroutineLiveData<Any?>::emitSource as
            (CoroutineLiveData<Any?>, LiveData<Any?>?, Continuation<Any?>) -> Any?
        return resume(data, null, this)
    }
}
