/*
 * A layout modifier node that measures its content with the incoming constraints and reports
 * either the measured size or an animated size. In the lookahead pass it reports the measured size
 * directly. In the main pass, if a deferred size animation is present, it animates toward the
 * measured size, stores the animation state in the content scope's animatedSize, and lays out at
 * the current animated value. lastSize holds the size last reported by the main pass.
 */
package valvovia

import androidx.compose.animation.AnimatedContentKt
import androidx.compose.animation.AnimatedContentTransitionScopeImpl
import androidx.compose.animation.LayoutModifierNodeWithPassThroughIntrinsics
import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

internal class AnimatedContentSizeModifier(
    private var sizeAnimation: Transition<*>.DeferredAnimation<IntSize, AnimationVector2D>? = null,
    private var sizeState: State<IntSize>? = null,
    private var lastSize: IntSize,
    private var contentScope: AnimatedContentTransitionScopeImpl,
) : LayoutModifierNodeWithPassThroughIntrinsics() {

    override fun MeasureScope.measure(
        measurable: Measurable,
        constraints: Constraints
    ): MeasureResult {
        val placeable = measurable.measure(constraints)
        // The lookahead pass neither runs the animation nor writes lastSize, so lookahead always
        // sees the content's own size.
        val size = if (isLookingAhead) {
            IntSize(placeable.width, placeable.height)
        } else {
            sizeAnimation?.let { anim ->
                val targetSize = IntSize(placeable.width, placeable.height)
                // The returned State holds the current frame's size, so the layout can be smaller
                // or larger than the placeable while the animation runs.
                anim.animate(
                    transitionSpec = SizeAnimationSpecLambda(this@AnimatedContentSizeModifier, targetSize),
                    targetValueByState = TargetSizeLambda(this@AnimatedContentSizeModifier, targetSize)
                ).also { sizeState ->
                    contentScope.animatedSize = sizeState
                }.value.also {
                    lastSize = it
                }
            } ?: IntSize(placeable.width, placeable.height).also {
                lastSize = it
            }
        }
        // The placement block receives both the placeable and the reported size, because the two
        // can differ during an animation.
        return layout(
            size.width,
            size.height,
            placementBlock = AnimatedSizePlacementLambda(this@AnimatedContentSizeModifier, placeable, size)
        )
    }

    override fun onReset() {
        super.onReset()
        // lastSize is reset to AnimatedContentKt.a, so a reused node does not keep the previous
        // content's size.
        lastSize = AnimatedContentKt.a
    }
}
