/*
 * Holds the paused state of a suspended LottieCompositionResultKt.awaitOrNull call: its last
 * resumed result and label. When resumed, it calls awaitOrNull again with a null first argument
 * and itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import com.airbnb.lottie.compose.LottieCompositionResultKt
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

class LottieAwaitContinuation(continuation: Continuation<Any?>) : ContinuationImpl(continuation) {
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    // Stores the resumed result, flags the resume and re-enters the suspended call
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        label = label or Int.MIN_VALUE
        return LottieCompositionResultKt.awaitOrNull(null, this)
    }
}
