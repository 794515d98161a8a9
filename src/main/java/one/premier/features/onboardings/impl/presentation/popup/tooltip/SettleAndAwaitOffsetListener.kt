/*
 * Handles the first offset the app bar reports after settleAndAwait registers this listener. An
 * offset of 0, or one equal to totalScrollRange, resumes the coroutine at once. Any other offset
 * snaps the bar, without animation, to the nearer end, and OffsetSettledListener then waits until
 * that end's offset is reported.
 */
package one.premier.features.onboardings.impl.presentation.popup.tooltip

import androidx.coordinatorlayout.widget.CoordinatorLayout

import com.google.android.material.appbar.AppBarLayout

import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume
import kotlin.math.abs

internal class SettleAndAwaitOffsetListener(
    private val appBarLayout: AppBarLayout,
    private val continuation: CancellableContinuation<Unit>,
) : AppBarLayout.OnOffsetChangedListener {
    override fun onOffsetChanged(appBar: AppBarLayout, offset: Int) {
        // отцепляем себя сразу — ответственность за дальнейшее переходит к OffsetSettledListener
        this.appBarLayout.removeOnOffsetChangedListener(this)

        if (offset == 0 || offset == this.appBarLayout.totalScrollRange) {
            continuation.resume(Unit)
            return
        }

        // Example with totalScrollRange 200: offset -60 gives 60 < 100, so the bar expands toward
        // target 0. Offset -150 gives 150 >= 100, so it collapses toward target -200.
        val shouldExpand = abs(offset) < this.appBarLayout.totalScrollRange / 2

        this.appBarLayout.setExpanded(shouldExpand, false)

        val targetOffset = if (shouldExpand) 0 else -this.appBarLayout.totalScrollRange
        val settledListener = OffsetSettledListener(targetOffset, continuation)

        this.appBarLayout.addOnOffsetChangedListener(settledListener)
        (this.appBarLayout.parent as? CoordinatorLayout)?.requestLayout()

        // On cancellation, the chained offset listener is removed as well, so it never resumes a
        // cancelled coroutine.
        continuation.invokeOnCancellation {
            this.appBarLayout.removeOnOffsetChangedListener(settledListener)
        }
    }
}
