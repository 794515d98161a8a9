/*
 * Runs one fling inside a nested scroll scope and records how much of it is left. It converts the
 * stored initial velocity to a float and applies the logic's reversal. logic.c then performs the
 * fling through a reversing scope, and the reversed leftover is merged into previousAmountLeft, a
 * Ref shared with the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.gestures.ScrollingLogic
import androidx.compose.foundation.gestures.`ScrollingLogic$doFlingAnimation$2$reverseScope$1`
import kotlin.jvm.internal.Ref

class ScrollFlingSuspendLambda(
    @JvmField val logic: ScrollingLogic,
    @JvmField val previousAmountLeft: Ref.LongRef,
    @JvmField val initialVelocity: Long,
) : suspend (NestedScrollScope) -> Unit {

    override suspend fun invoke(scope: NestedScrollScope) {
        val reverseScope = `ScrollingLogic$doFlingAnimation$2$reverseScope$1`(logic, scope)
        val behavior = logic.c
        val previous = previousAmountLeft.element
        // reverseIfNeeded is applied both on the way in and on the way out, so the leftover is
        // stored in the same direction convention as the initial velocity.
        val velocity = logic.reverseIfNeeded(ScrollingLogic.`_access$toFloat_TH1AsA0`(logic, initialVelocity))
        val flung = with(behavior) {
            reverseScope.performFling(velocity)
        }
        // The previous amount is read before the fling, and the new value is computed from it
        // together with the fling's leftover.
        previousAmountLeft.element =
            ScrollingLogic.`_access$update_QWom1Mo`(logic, previous, logic.reverseIfNeeded(flung))
    }
}
