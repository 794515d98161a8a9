/*
 * Continuation for AgeConfirmInteractor.isAgeAllowed: each resume stores the incoming result, sets
 * the sign bit of label and calls isAgeAllowed again with 0 and this object, returning whatever
 * that call returns.
 */
package valvovia

import gpm.tnt_premier.handheld.presentationlayer.objects.AgeConfirmInteractor

/** Continuation for AgeConfirmInteractor.isAgeAllowed(). */
class AgeConfirmContinuation2(
    @JvmField val interactor: AgeConfirmInteractor,
    completion: kotlin.coroutines.Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {
    @JvmField var label: Int = 0
    @JvmField var pendingCount: Int = 0
    @JvmField var ageValue: Int? = null
    @JvmField var confirmed: Boolean = false
    var lastResult: Result<Any?> = Result.success(null)

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        lastResult = result
        // Only the top bit changes here; the low bits of label keep their previous value.
        label = label or Int.MIN_VALUE
        return interactor.isAgeAllowed(0, this)
    }
}
