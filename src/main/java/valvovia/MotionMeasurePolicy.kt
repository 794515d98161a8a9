/*
 * Hands measurement of the children to a MotionMeasurer, which interpolates between the start and
 * end constraint sets at the current progress and fills a map from each measurable to its
 * placeable. Placement then goes through a PlacementLambda built from the same measurer,
 * measurables and map, so both passes share one result. Reading layoutState ties the measure pass
 * to that state, so a change to it triggers a new measure. The composition source is used once per
 * pass and then reset to Unknown.
 */
@file:OptIn(androidx.constraintlayout.compose.ExperimentalMotionApi::class)

package valvovia

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.State
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.Constraints
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintSet
import androidx.constraintlayout.compose.InvalidationStrategy
import androidx.constraintlayout.compose.MotionMeasurer
import androidx.constraintlayout.compose.TransitionImpl

internal class MotionMeasurePolicy internal constructor(
    private val layoutState: State<*>,
    private val compositionSource: Ref<CompositionSource>,
    private val startConstraintSet: ConstraintSet,
    private val endConstraintSet: ConstraintSet,
    private val transition: TransitionImpl,
    private val progress: MutableFloatState,
    private val motionMeasurer: MotionMeasurer,
    private val debugFlags: Int,
    private val invalidationStrategy: InvalidationStrategy,
) : MeasurePolicy {
    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // Starts empty each pass; performInterpolationMeasure fills it and the placement block
        // reads it afterwards.
        val placeables = mutableMapOf<Measurable, Placeable>()
        // Read only to observe the state; its value is not used here
        layoutState.value
        // A null composition source is passed as Unknown, and the invalidation strategy's
        // shouldInvalidate goes along with the progress value.
        val size =
            motionMeasurer.performInterpolationMeasure(
                constraints,
                this@measure.layoutDirection,
                startConstraintSet,
                endConstraintSet,
                transition,
                measurables,
                placeables,
                debugFlags,
                progress.floatValue,
                compositionSource.value ?: CompositionSource.Unknown,
                invalidationStrategy.shouldInvalidate,
            )
        // Reset after use so that a later pass with no newly set source reports Unknown rather
        // than the previous value.
        compositionSource.value = CompositionSource.Unknown

        // Width and height come straight from the interpolated measurement.
        return layout(
            width = size.width,
            height = size.height,
            placementBlock = PlacementLambda(motionMeasurer, measurables, placeables),
        )
    }
}
