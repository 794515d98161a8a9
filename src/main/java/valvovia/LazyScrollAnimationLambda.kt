/*
 * Runs once per animation frame of a scroll toward itemIndex in a lazy layout. While the item is
 * off screen, it scrolls by the change in the animated value, clamped to targetLimit. It stops the
 * animation when a scroll falls short or the value passes threshold. scrollOffset, isAnimating and
 * stuckFrames are refs shared with the caller. The last applied offset lives in scrollOffset
 * between frames.
 */
package valvovia

import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationState
import androidx.compose.foundation.lazy.layout.LazyLayoutScrollScope
import androidx.compose.foundation.lazy.layout.a
import androidx.compose.foundation.lazy.layout.isItemVisible
import kotlin.jvm.internal.Ref

class LazyScrollAnimationLambda(
    val scrollScope: LazyLayoutScrollScope,
    val itemIndex: Int,
    val targetLimit: Float,
    val scrollOffset: Ref.FloatRef,
    val isAnimating: Ref.BooleanRef,
    val reverseDirection: Boolean,
    val threshold: Float,
    val stuckFrames: Ref.IntRef,
    val snapDistance: Int,
    val itemOffset: Int,
    val animationState: Ref.ObjectRef<*>
) : (AnimationScope<Float, *>) -> Unit {
    public override fun invoke(
        animateTo: AnimationScope<Float, *>
    ) {
        if (!scrollScope.isItemVisible(itemIndex)) {
            // Clamps toward the limit. With targetLimit 500, a value of 620 becomes 500. With
            // targetLimit -500, a value of -620 becomes -500.
            val coercedValue = if (targetLimit > 0f) {
                animateTo.value.coerceAtMost(targetLimit)
            } else {
                animateTo.value.coerceAtLeast(targetLimit)
            }
            // Scrolls only by the change since the last frame. If scrollOffset is 300 and the
            // clamped value is 350, delta is 50.
            val delta = coercedValue - scrollOffset.element
            val consumed = scrollScope.scrollBy(delta)
            if (!scrollScope.isItemVisible(itemIndex) &&
                !a(reverseDirection, scrollScope, itemIndex, itemOffset)
            ) {
                // If less was consumed than asked, for example 20 of 50, the layout could not
                // scroll that far, so the animation is cancelled and isAnimating is cleared.
                if (delta != consumed) {
                    animateTo.cancelAnimation()
                    isAnimating.element = false
                    return
                }
                scrollOffset.element += delta
                // Even after a full scroll, the animation is cancelled past threshold. Reverse
                // checks value > threshold, and forward checks value < -threshold.
                if (reverseDirection) {
                    if (animateTo.value > threshold)
                        animateTo.cancelAnimation()
                } else if (animateTo.value < -threshold)
                    animateTo.cancelAnimation()
                // Detect stuck animations and fast forward if so
                if (reverseDirection) {
                    // With stuckFrames at 2 or more, itemIndex 40, last visible item 10 and
                    // snapDistance 5, the gap of 30 exceeds 5, so the list snaps to item 35.
                    if (stuckFrames.element >= 2 &&
                        itemIndex - scrollScope.lastVisibleItemIndex > snapDistance
                    )
                        scrollScope.snapToItem(itemIndex - snapDistance, 0)
                } else {
                    // Forward case: with first visible item 50, itemIndex 10 and snapDistance 5,
                    // the gap of 40 exceeds 5, so the list snaps to item 15.
                    if (stuckFrames.element >= 2 &&
                        scrollScope.firstVisibleItemIndex - itemIndex > snapDistance
                    )
                        scrollScope.snapToItem(itemIndex + snapDistance, 0)
                }
            }
        }
        // Also reached when the item was visible on entry. If a(...) returns true, the list snaps
        // to itemIndex at itemOffset and the animation ends.
        if (a(reverseDirection, scrollScope, itemIndex, itemOffset)) {
            scrollScope.snapToItem(itemIndex, itemOffset)
            isAnimating.element = false
            animateTo.cancelAnimation()
            return
        }
        // Otherwise, a visible item ends the animation by throwing with the remaining distance and
        // the AnimationState held in animationState.
        if (scrollScope.isItemVisible(itemIndex)) {
            throw ItemScrollCancellationException(
                distanceToItem = scrollScope.calculateDistanceTo(itemIndex),
                animationState = animationState.element as AnimationState<*, *>
            )
        }
        return
    }
}
