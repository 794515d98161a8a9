/*
 * Resumes a suspended age-confirmation check on CheckRestrictionsDelegate. When resumed, it stores
 * the incoming value, flags label, and calls the delegate's accessor again, passing itself as the
 * continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.features.player.middlewares.delegates.feature.CheckRestrictionsDelegate

class CheckRestrictionsContinuation2(
    @JvmField val delegate: CheckRestrictionsDelegate,
    continuation: Continuation<Any?>?,
) : ContinuationImpl(continuation) {
    @JvmField
    var savedState: Any? = null

    @JvmField
    var result: Any? = null

    @JvmField
    var label: Int = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        // Sets the sign bit of label and keeps its lower bits, so the state already reached is not
        // lost.
        label = label or Int.MIN_VALUE
        val shouldConfirmAge = CheckRestrictionsDelegate.`_access$getShouldConfirmAge_gIAlu_s`(delegate, null, this)
        // A suspended marker is passed up unchanged; any other value is wrapped in a Result.
        if (shouldConfirmAge === COROUTINE_SUSPENDED) {
            return shouldConfirmAge
        }
        return Result<Any?>(shouldConfirmAge)
    }
}
