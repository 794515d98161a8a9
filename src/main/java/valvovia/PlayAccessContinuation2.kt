// ContinuationImpl and the Result constructor are internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.features.handheld.domain.usecase.PlayInteractor

/**
 * Suspension state for PlayInteractor.getPlayAccess. Three object slots hold locals across
 * suspension points, and label records where to resume.
 */
public class PlayAccessContinuation2(interactor: PlayInteractor, continuation: Continuation<Any?>?) : ContinuationImpl(continuation) {
    @JvmField
    var firstObject: Any? = null
    @JvmField
    var secondObject: Any? = null
    @JvmField
    var thirdObject: Any? = null
    @JvmField
    var result: Any? = null
    @JvmField
    var label: Int = 0
    @JvmField
    val interactor: PlayInteractor = interactor

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = this.label or Int.MIN_VALUE
        // Re-entering with this object resumes the interactor's state machine. A
        // COROUTINE_SUSPENDED reply means it is still waiting, and that reply is passed up
        // unchanged so the caller suspends too.
        val playAccess = this.interactor.getPlayAccess_0E7RQCE(null, null, this)
        if (playAccess === COROUTINE_SUSPENDED) {
            return playAccess
        }
        // Returned as a boxed Result.
        return Result<Any?>(playAccess)
    }
}
