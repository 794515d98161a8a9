/*
 * Handles each emitted anchor map by deciding where a swipe should settle, then suspends until the
 * resulting animation ends. Both branches run the same steps against different state types. They
 * read the current offset and find the offset of currentValue among the anchors. They then compute
 * a target offset from the offset, thresholds, fling velocity and velocity threshold, and animate
 * either to that target's state or back to the current anchor.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.material.SwipeableKt
import androidx.compose.material.SwipeableState
import androidx.constraintlayout.compose.carousel.CarouselSwipeableKt
import androidx.constraintlayout.compose.carousel.CarouselSwipeableState
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects the anchors of a swipeable state and settles it after a fling with [velocity]:
 * [caseId] 0 handles a [CarouselSwipeableState], any other value a [SwipeableState].
 * The state animates to the target anchor when the change is confirmed, otherwise
 * back to the offset of its current value.
 */
class SwipeableSnapCollector(
    @JvmField val swipeState: Any,
    @JvmField val velocity: Float,
    @JvmField val caseId: Int,
) : FlowCollector<Any?> {

    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: Any?) {
        // caseId is fixed at construction, so swipeState must match the chosen branch or the cast
        // fails.
        when (caseId) {
            0 -> {
                val anchors = value as Map<Float, Any?>
                val state = swipeState as CarouselSwipeableState<Any?>
                val offset = state.offset.floatValue
                val currentValue = state.currentValue
                // currentValue must appear among the anchors, otherwise the !! throws.
                val currentOffset = CarouselSwipeableKt.`access$getOffset`(anchors, currentValue)!!
                // The result is an anchor offset, which is then used as a key to look up the
                // state.
                val target = CarouselSwipeableKt.`access$computeTarget`(
                    offset,
                    currentOffset,
                    anchors.keys,
                    state.thresholds,
                    velocity,
                    state.velocityThreshold,
                )
                val targetState = anchors[target]
                // Because of the short-circuit, confirmStateChange is only asked about a non-null
                // state. If it vetoes the change, or no state is found, the swipe is reverted.
                if (targetState != null && state.confirmStateChange(targetState)) {
                    state.animateTo(targetState)
                } else {
                    // The continuation is handed to animateInternalToOffset. emit resumes only
                    // when that animation completes, unless it returns without suspending. For
                    // example, with anchors {0f: A, 300f: B} and current value A, a vetoed move to
                    // B animates back to 0f.
                    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                        CarouselSwipeableState.`access$animateInternalToOffset`(
                            state,
                            currentOffset,
                            state.animationSpec,
                            continuation,
                        )
                    }
                }
            }

            else -> {
                val anchors = value as Map<Float, Any?>
                val state = swipeState as SwipeableState<Any?>
                // This branch reads offset.value, where the carousel branch reads
                // offset.floatValue.
                val offset = state.offset.value
                val currentValue = state.currentValue
                // The same rule applies here: currentValue must be a value in the anchor map.
                val currentOffset = SwipeableKt.`access$getOffset`(anchors, currentValue)!!
                val target = SwipeableKt.`access$computeTarget`(
                    offset,
                    currentOffset,
                    anchors.keys,
                    state.thresholds,
                    velocity,
                    state.velocityThreshold,
                )
                val targetState = anchors[target]
                if (targetState != null && state.confirmStateChange(targetState)) {
                    // animateTo suspends emit until the state settles on targetState.
                    state.animateTo(targetState)
                } else {
                    suspendCoroutineUninterceptedOrReturn<Unit> { continuation ->
                        SwipeableState.`access$animateInternalToOffset`(
                            state,
                            currentOffset,
                            state.animationSpec,
                            continuation,
                        )
                    }
                }
            }
        }
    }
}
