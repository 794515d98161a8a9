/*
 * Holds the resume state of a suspended ChannelUseCase.request call: two saved locals, the latest
 * result and a label marking the step to continue from.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.features.tvchannels.busineslayer.ChannelUseCase

class ChannelRequestContinuation(
    val useCase: ChannelUseCase,
    continuation: Continuation<Any?>?
): ContinuationImpl(continuation) {
    var firstLocal: Any? = null
    var secondLocal: Any? = null
    var result: Result<Any?> = Result.success(null)
    var label: Int = 0

    // Resumes the state machine of ChannelUseCase.request
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        // Setting the sign bit of label tells request that it is resuming with this object rather
        // than starting a new call.
        label = label or Int.MIN_VALUE
        // Calls request through a bound reference cast to a two-argument function, passing null
        // and this continuation.
        return (useCase::request as Function2<Any?, Continuation<Any?>, Any?>).invoke(null, this)
    }
}
