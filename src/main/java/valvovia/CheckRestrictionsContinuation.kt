/*
 * Holds the suspended state of CheckRestrictionsDelegate.checkAgeRestriction and re-enters that
 * method when the coroutine resumes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import one.premier.features.player.data.PlaybackModel
import one.premier.features.player.middlewares.delegates.feature.CheckRestrictionsDelegate

class CheckRestrictionsContinuation(
    val delegate: CheckRestrictionsDelegate,
    continuation: Continuation<Any?>
) : ContinuationImpl(continuation) {

    var label: Int = 0
    var playbackModel: PlaybackModel? = null
    var text: String? = null
    var flag: Boolean = false
    var result: Any? = null

    /**
     * Stores the unwrapped result and sets label's sign bit. It then calls checkAgeRestriction
     * with null, null and false, so earlier values reach it only through this object's fields.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        label = (label or Integer.MIN_VALUE)
        return delegate.checkAgeRestriction(null, null, false, this)
    }
}
