/*
 * Holds the suspended state of a BitmapFactoryDecoder.decode call so it can resume later. On
 * resume, invokeSuspend stores the incoming result and re-enters decode with this same object.
 * Decode then reads the saved fields and continues from the recorded step.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import coil.decode.BitmapFactoryDecoder
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlinx.coroutines.sync.Semaphore

/**
 * Continuation for [BitmapFactoryDecoder.decode].
 */
class DecodeContinuation4(
    val decoder: BitmapFactoryDecoder,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    /**
     * Step marker for the suspended decode; the top bit is set on each resume.
     */
    var resultState = 0
    /**
     * These three fields keep values that decode needs after a suspension; they are filled in by
     * decode itself.
     */
    var mutex: Any? = null
    var result: Result<Any?> = Result.success(null)
    var semaphore: Semaphore? = null

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // ORing in Int.MIN_VALUE keeps the lower step bits intact and marks the call as a
        // resumption, following the suspend state-machine convention.
        resultState = resultState or Int.MIN_VALUE
        // Re-enters decode() with this continuation so it resumes from the saved state
        @Suppress("UNCHECKED_CAST")
        return (BitmapFactoryDecoder::decode as (BitmapFactoryDecoder, Continuation<Any?>) -> Any?)(decoder, this)
    }
}
