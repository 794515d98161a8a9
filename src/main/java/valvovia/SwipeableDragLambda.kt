package valvovia

import androidx.compose.foundation.gestures.DragScope
import androidx.compose.material.SwipeableState
import androidx.constraintlayout.compose.carousel.CarouselSwipeableState

/**
 * Drag by the delta between [targetValue] and the current offset of
 * [swipeableState].
 *
 * @param targetValue The target value, from which we will calculate the drag
 *   delta.
 * @param swipeableState The current state of the swipeable.
 */
internal suspend fun DragScope.carouselSwipeableDrag(
    targetValue: Float,
    swipeableState: CarouselSwipeableState<*>
) {
    // Calculate the difference between the target value and the current value.
    val delta = targetValue - swipeableState.g.floatValue
    // Drag by the calculated delta.
    dragBy(delta)
}

/**
 * A helper function for dragging a swipeable component.
 *
 * This function calculates the difference between the target value and the
 * current value of the [SwipeableState], and then drags the component by
 * that difference.
 *
 * @param targetValue The target position of the current value of the
 *   [swipeableState].
 * @param swipeableState The state of the swipeable component.
 */
internal suspend fun DragScope.swipeableDrag(
    targetValue: Float,
    swipeableState: SwipeableState<*>
) {
    // Calculate the difference between the target value and the current value.
    val delta = targetValue - swipeableState.g.floatValue
    // Drag by the calculated delta.
    dragBy(delta)
}
