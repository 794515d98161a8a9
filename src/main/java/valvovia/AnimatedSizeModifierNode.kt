/*
 * Animates a layout's reported size toward the size its content measures to, while keeping the
 * content at its measured size and aligning it inside the animated box. A lookahead pass records
 * its constraints and treats its measured size as the goal. The main pass measures with those
 * recorded constraints, then starts or retargets an Animatable held in animDataState, and reports
 * that Animatable's current value fitted to the incoming constraints. Because the animated value
 * is read during measure, layout follows each animation frame.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package valvovia

import androidx.compose.animation.InvalidSize
import androidx.compose.animation.LayoutModifierNodeWithPassThroughIntrinsics
import androidx.compose.animation.SizeAnimationModifierNode.AnimData
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.VectorConverter
import androidx.compose.animation.isValid
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.constrain

import kotlinx.coroutines.launch

class AnimatedSizeModifierNode(
    var animationSpec: AnimationSpec<IntSize>,
    var alignment: Alignment,
    var onSizeChanged: ((initialSize: IntSize, targetSize: IntSize) -> Unit)?
) : LayoutModifierNodeWithPassThroughIntrinsics() {

    var hasLookaheadMeasure: Boolean = false

    /**
     * This is the goal size from the last lookahead pass. It stays InvalidSize when no lookahead
     * runs, and the main pass then uses its own measured size as the goal.
     */
    var currentSize: IntSize = InvalidSize

    var lookaheadConstraints: Constraints = Constraints()

    val animDataState: MutableState<AnimData?> = mutableStateOf(null)

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable =
            if (this.isLookingAhead) {
                lookaheadConstraints = constraints
                hasLookaheadMeasure = true
                measurable.measure(constraints)
            } else {
                // Reuse the lookahead constraints once a lookahead pass has happened
                val c =
                    if (hasLookaheadMeasure) {
                        lookaheadConstraints
                    } else {
                        constraints
                    }
                measurable.measure(c)
            }
        val measuredSize = IntSize(placeable.width, placeable.height)
        val animatedSize =
            if (isLookingAhead) {
                measuredSize.also { currentSize = it }
            } else {
                val startSize = if (currentSize.isValid()) currentSize else measuredSize
                val curAnimData = animDataState.value
                val targetSize =
                    if (curAnimData != null) {
                        // This is true when a stopped animation rests short of its target, for
                        // example target 100x100 but value 60x60 after an interrupted run, so it
                        // is relaunched even though the goal equals its target.
                        val hasGoalChanged =
                            startSize != curAnimData.anim.value && !curAnimData.anim.isRunning
                        if (startSize == curAnimData.anim.targetValue && !hasGoalChanged) {
                            curAnimData
                        } else {
                            // Records where the new run starts, so onSizeChanged can report that
                            // start size once animateTo returns.
                            curAnimData.startSize = curAnimData.anim.value
                            coroutineScope.launch {
                                val result = curAnimData.anim.animateTo(startSize, animationSpec)
                                onSizeChanged?.invoke(curAnimData.startSize, result.endState.value)
                            }
                            curAnimData
                        }
                    } else {
                        // On the first main pass the animation starts at the goal, so nothing
                        // animates; IntSize(1, 1) is the visibility threshold.
                        AnimData(
                            Animatable(startSize, IntSize.VectorConverter, IntSize(1, 1)),
                            startSize
                        )
                    }
                animDataState.value = targetSize
                // For example, an animated value of 300x50 under a 200-pixel maximum width is
                // reported as 200x50.
                constraints.constrain(targetSize.anim.value)
            }

        return layout(animatedSize.component1(), animatedSize.component2()) {
            // Offsets the content at its measured size within the animated box; with centered
            // alignment, a 200-wide child in a 150-wide box gets x = -25.
            val (offsetX, offsetY) =
                alignment.align(
                    measuredSize,
                    IntSize(animatedSize.component1(), animatedSize.component2()),
                    layoutDirection
                )
            placeable.place(offsetX, offsetY)
        }
    }


    override fun onAttach() {
        super.onAttach()
        // A reattached node starts with no goal and no lookahead record, so its next main pass
        // measures with its own constraints.
        currentSize = InvalidSize
        hasLookaheadMeasure = false
    }

    override fun onReset() {
        super.onReset()
        animDataState.value = null
    }
}
