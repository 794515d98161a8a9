/*
 * Provides one three-argument callable whose behaviour is chosen by kind, with dimension and
 * target as its inputs. Kind 0 is a composed modifier that draws through a remembered cache block
 * built from a list and a size. Kind 1 measures a child and publishes a corner size alignment line
 * derived from a slider state. Any other kind measures a child and leaves its placement to a block
 * that is given the dimension, the constraints and a state.
 */
package valvovia

import androidx.compose.foundation.gestures.Orientation
import androidx.compose.material3.CornerSizeAlignmentLine
import androidx.compose.material3.SliderState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Dp
import kotlinx.collections.immutable.ImmutableList

final class ComposeModifierFunction(
    @JvmField val dimension: Float,
    @JvmField val target: Any?,
    @JvmField val kind: Int
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The list-based constructor always selects kind 0 and stores the list as target.
     */
    constructor(colors: ImmutableList<*>, dimension: Float) : this(dimension, colors, 0)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val kind = this.kind
        val dimension = this.dimension
        val target = this.target
        return when (kind) {
            0 -> {
                val list = target as ImmutableList<*>
                val modifier = p1 as Modifier
                val composer = p2 as Composer
                val changed = ComposedGroupHelper.begin(p3 as Int, modifier, "\$this\$composed", composer, -1590241006)
                if (isTraceInProgress()) {
                    traceEventStart(
                        -1590241006, changed, -1,
                        "one.premier.ui_core.shadow.roundCornerShadow.<anonymous> (RoundCornerShadow.kt:21)"
                    )
                }
                // The draw block is rebuilt only when the list or the dimension changed, or when
                // nothing is remembered yet; otherwise the remembered instance is passed to
                // drawWithCache again.
                val invalid = composer.changed(list) or composer.changed(dimension)
                var remembered = composer.rememberedValue()
                if (invalid || remembered === Composer.Empty) {
                    remembered = CacheDrawFunction(list, dimension, 2)
                    composer.updateRememberedValue(remembered)
                }
                val result = modifier.drawWithCache(remembered as CacheDrawScope.() -> DrawResult)
                if (isTraceInProgress()) {
                    traceEventEnd()
                }
                // endReplaceGroup pairs with the begin call above and runs after the trace has
                // ended.
                composer.endReplaceGroup()
                result
            }
            1 -> {
                val it = target as SliderState
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                val placeable = measurable.measure(constraints)
                // With an unspecified dimension the line sits at half the child's width for a
                // vertical slider and half its height otherwise, so a horizontal child 200 by 40
                // gives 20; any other dimension is rounded from dp to pixels.
                val i = if (Dp(dimension) == Dp.Unspecified) {
                    if (it.`getOrientation$material3`() === Orientation.Vertical) placeable.width / 2 else placeable.height / 2
                } else scope.roundToPx(Dp(dimension))
                // The layout keeps the child's measured size and exposes the computed value under
                // CornerSizeAlignmentLine for the parent to read.
                scope.layout(
                    placeable.width,
                    placeable.height,
                    mapOf(CornerSizeAlignmentLine to i),
                    PlacementLambda6(placeable, 17) as Placeable.PlacementScope.() -> Unit
                )
            }
            else -> {
                val state = target as State<*>
                val scope = p1 as MeasureScope
                val measurable = p2 as Measurable
                val constraints = p3 as Constraints
                val placeable = measurable.measure(constraints)
                // The size comes straight from the measured child, and all placement work is left
                // to LayoutPlacement, which gets this dimension, the child, the constraints and
                // the state.
                scope.layout(
                    placeable.width,
                    placeable.height,
                    placementBlock = LayoutPlacement(this.dimension, placeable, constraints, state, 1)
                        as Placeable.PlacementScope.() -> Unit
                )
            }
        }
    }
}
