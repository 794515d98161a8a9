/*
 * Keeps the locals of a suspended animateScrollToItem call across suspensions: the scroll scope,
 * the loop flag, animation state and loop count in Ref holders, the target index and scroll
 * offset, the teleport item count, and the target, bound and minimum distances.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package valvovia

import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.layout.animateScrollToItem
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl
import kotlin.jvm.internal.Ref

/** Continuation state of [animateScrollToItem]. */
class LazyScrollToItemContinuation(
    completion: Continuation<Any?>?,
) :
    ContinuationImpl(completion) {

    @JvmField
    var scope: LazyLayoutScrollScope? = null


    @JvmField
    var result: Any? = null


    @JvmField
    var state: Int = 0


    /**
     * Ref holders let these values be shared and changed in place between suspensions.
     */
    @JvmField
    var loop: Ref.BooleanRef? = null


    @JvmField
    var animationState: Ref.ObjectRef<*>? = null


    @JvmField
    var loops: Ref.IntRef? = null


    @JvmField
    var index: Int = 0


    @JvmField
    var scrollOffset: Int = 0


    @JvmField
    var numOfItemsForTeleport: Int = 0


    @JvmField
    var loopIndex: Int = 0


    @JvmField
    var targetDistance: Float = 0f


    @JvmField
    var boundDistance: Float = 0f


    @JvmField
    var minDistance: Float = 0f


    public override fun invokeSuspend(reason: Result<Any?>): Any? {
        result = reason.value
        state = state or Int.MIN_VALUE

        // The resumed result is stored and the sign bit of state is set before the call. The call
        // passes null and zeros with this object, so the step that resumes reads its values from
        // the fields above.
        return animateScrollToItem(null, 0, 0, 0, null, this)
    }
}
