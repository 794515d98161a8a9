/*
 * One two-argument function whose behaviour is picked by the branch number, with the captured
 * action cast to a different type in each branch. Branch 0 tests an exit transition, branch 1
 * forwards a touch, branch 2 updates two viewport hint holders, and every other number updates
 * swipe refresh indicator state. The suppression lets the code reach members that would otherwise
 * not be visible here. Arguments of the wrong type for a branch fail with ClassCastException.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import android.graphics.Rect
import android.view.MotionEvent
import android.view.View

import androidx.compose.animation.EnterExitState
import androidx.compose.animation.ExitTransition
import androidx.compose.runtime.MutableState
import androidx.paging.LoadType
import androidx.paging.ViewportHint
import androidx.paging.shouldPrioritizeOver

import com.google.accompanist.swiperefresh.SwipeRefreshIndicatorKt

class BranchLambda(private val action: Any?, private val branch: Int) :
    Function2<Any?, Any?, Any?> {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val firstViewState = p1
        val secondViewState = p2
        return when (branch) {
            // True only when both states are PostExit and the exit transition's data does not set
            // hold.
            0 -> {
                (firstViewState as EnterExitState) == EnterExitState.PostExit &&
                        (secondViewState as EnterExitState) == EnterExitState.PostExit &&
                        !(action as ExitTransition).data.hold
            }

            // Clicks the view, then passes the event to the root view only when its raw screen
            // point lies inside the origin view's global visible bounds. For example, bounds 0,0
            // to 100,50 with a raw point of 40,20 dispatch the event and return true.
            1 -> {
                val view = firstViewState as View
                val motionEvent = secondViewState as MotionEvent
                view.performClick()
                val bounds = Rect()
                val originView = action as View
                originView.getGlobalVisibleRect(bounds)
                val motionConsumed = if (bounds.contains(
                        motionEvent.rawX.toInt(),
                        motionEvent.rawY.toInt()
                    )
                ) {
                    val rootView = originView.rootView
                    rootView.dispatchTouchEvent(motionEvent)
                    true
                } else {
                    false
                }
                motionConsumed
            }

            // Each holder takes the hint only if it outranks that holder's current hint for its
            // own load type. The prepend holder is checked first, and the same hint may be stored
            // and emitted to both holders.
            2 -> {
                val prependHolder = firstViewState as ViewportHintHolder
                val appendHolder = secondViewState as ViewportHintHolder
                val hint = action as ViewportHint
                if (hint.shouldPrioritizeOver(prependHolder.viewportHint, LoadType.PREPEND)) {
                    prependHolder.viewportHint = hint
                    hint?.let(prependHolder.hintFlow::tryEmit)
                }
                if (hint.shouldPrioritizeOver(appendHolder.viewportHint, LoadType.APPEND)) {
                    appendHolder.viewportHint = hint
                    hint?.let(appendHolder.hintFlow::tryEmit)
                }
                Unit
            }

            else -> {
                // Hands the state and the percent, converted to Float, to the swipe refresh
                // indicator helper.
                val percent = firstViewState as Number
                val progress = secondViewState as Number
                val state = action as MutableState<Float>
                SwipeRefreshIndicatorKt.`_access$SwipeRefreshIndicator__UAkqwU$lambda$5`(state, percent.toFloat())
                Unit
            }
        }
    }
}
