/*
 * Moves a slider to a tick when invoked with a velocity. It finds the tick nearest the current
 * value, then either reports the change as finished or animates the draggable state to that tick.
 * The kind field chooses between two variants. They differ in how the current value is read, how
 * the tick is found and which drag handler type the draggable state is cast to. The animation runs
 * in a launched coroutine inside draggableState.drag, and onValueChangeFinished fires once it
 * ends.
 */
package valvovia

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.VectorConverter
import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.material.snapValueToTick
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs
import one.premier.composeatomic.mobile.widgets.lerp

class SliderValueChangeHandler(
    private val valueState: MutableState<Float>,
    private val steps: List<Float>,
    private val minRef: Ref.FloatRef,
    private val maxRef: Ref.FloatRef,
    private val scope: CoroutineScope,
    private val draggableState: DraggableState,
    private val onValueChangeFinished: (() -> Unit)?,
    private val kind: Int,
) : (Float) -> Unit {
    /**
     * newValue is not a slider position here. It is used only as the initial velocity of the snap
     * animation.
     */
    override fun invoke(newValue: Float) {
        when (kind) {
            0 -> {
                // Casts the state to MutableFloatState, so this branch throws ClassCastException
                // if given any other MutableState.
                val current = (valueState as MutableFloatState).floatValue
                // The tick is snapped from the current value, not the argument. For example, min
                // 0, max 100 and steps [0, 0.5, 1] give ticks 0, 50 and 100, so current 40 snaps
                // to 50.
                val newValue2 = snapValueToTick(
                    current,
                    steps,
                    minRef.element,
                    maxRef.element
                )
                // If the value already sits on a tick there is nothing to animate. The finish
                // callback then fires only while no drag is in progress.
                if (current == newValue2) {
                    if (!(draggableState as SliderDragHandler).isDragging.value) {
                        onValueChangeFinished?.invoke()
                    }
                } else {
                    scope.launch {
                        // Running inside drag keeps the animation's updates under the draggable
                        // state's own drag handling.
                        draggableState.drag {
                            // Tracks the last applied value, so each frame passes only the step
                            // since the previous frame to dragBy. In the 40 to 50 example, the
                            // deltas add up to 10.
                            var latestValue = current
                            Animatable(
                                initialValue = current,
                                typeConverter = Float.Companion.VectorConverter
                            ).animateTo(
                                targetValue = newValue2,
                                initialVelocity = newValue
                            ) {
                                dragBy(value - latestValue)
                                latestValue = value
                            }
                        }
                        // Called after drag returns, so listeners see the value once it has
                        // settled on the tick.
                        onValueChangeFinished?.invoke()
                    }
                }
            }

            else -> {
                // This branch reads the plain MutableState value, so it needs no float-specific
                // state.
                val current = valueState.value
                val min = minRef.element
                val max = maxRef.element
                // snap to the nearest tick; stay at the current value when there are no ticks
                val newValue2 = steps
                    .minByOrNull { abs(lerp(min, max, it) - current) }
                    ?.let { lerp(min, max, it) }
                    ?: current
                // When steps is empty, newValue2 equals current, so this branch takes the
                // no-animation path.
                if (current == newValue2) {
                    // Same rule as kind 0, but the draggable state must be an
                    // AtomicSliderDragHandler here.
                    if (!(draggableState as AtomicSliderDragHandler).isDragging.value) {
                        onValueChangeFinished?.invoke()
                    }
                } else {
                    // Same per-frame delta animation as kind 0, towards the tick found by
                    // minByOrNull. On a tie, the first matching step wins.
                    scope.launch {
                        draggableState.drag {
                            var latestValue = current
                            Animatable(
                                initialValue = current,
                                typeConverter = Float.Companion.VectorConverter
                            ).animateTo(
                                targetValue = newValue2,
                                initialVelocity = newValue
                            ) {
                                dragBy(value - latestValue)
                                latestValue = value
                            }
                        }
                        onValueChangeFinished?.invoke()
                    }
                }
            }
        }
    }
}
