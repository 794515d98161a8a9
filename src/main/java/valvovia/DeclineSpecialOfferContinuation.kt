/*
 * Continuation for a suspended DeclineSpecialOfferUseCase call: when resumed, it records the
 * incoming value, marks the label and calls the use case again with itself as the continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.features.specialoffer.businesslayer.usecases.DeclineSpecialOfferUseCase

internal class DeclineSpecialOfferContinuation(
    val useCase: DeclineSpecialOfferUseCase,
    completion: Continuation<Any?>?
) : ContinuationImpl(completion)
{
    var p0: Any? = null
    var p1: Any? = null
    var p2: Any? = null
    var result: Any? = null
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit and leaves the lower bits of label unchanged.
        label = label or Int.MIN_VALUE
        val outcome = useCase.`invoke-BWLJW6A`(0, null, null, this)
        // The suspended marker is passed up unwrapped, and any other outcome is wrapped in a
        // Result.
        if (outcome === COROUTINE_SUSPENDED) {
            return outcome
        }
        return Result<Any?>(outcome)
    }
}
