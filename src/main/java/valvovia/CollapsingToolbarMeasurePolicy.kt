/*
 * Lays out one toolbar child and any number of content children, stacking content below the
 * toolbar and placing the toolbar at a vertical offset taken from offsetY. Children are sorted by
 * parentData in a first pass that measures the toolbar at once. Content is measured afterwards,
 * with its maximum height reduced by toolbarState.minHeight under ExitUntilCollapsed. offsetY is
 * read only while placing.
 */
package valvovia

import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.Constraints
import kotlin.jvm.internal.Ref
import me.onebone.toolbar.CollapsingToolbarState
import me.onebone.toolbar.ScrollStrategy

internal class CollapsingToolbarMeasurePolicy(
    val scrollStrategy: ScrollStrategy,
    val toolbarState: CollapsingToolbarState,
    val offsetY: MutableState<Float>,
) : MeasurePolicy {

    override fun MeasureScope.measure(
        measurables: List<Measurable>,
        constraints: Constraints,
    ): MeasureResult {
        // The holder lets the forEach lambda record the toolbar placeable.
        val toolbar = Ref.ObjectRef<Placeable>()
        val contents = mutableListOf<Measurable>()
        var width = 0
        var height = 0
        // Children tagged as content are laid out below the toolbar; any other child is the toolbar.
        measurables.forEach { measurable ->
            if (measurable.parentData != CollapsingToolbarParentData.content) {
                // A second child without the content parent data throws IllegalStateException
                // here.
                check(toolbar.element == null) {
                    "There cannot exist multiple toolbars under single parent"
                }

                val placeable = measurable.measure(constraints.copy(minWidth = 0, minHeight = 0))
                width = maxOf(width, placeable.width)
                height = maxOf(height, placeable.height)
                toolbar.element = placeable
            } else {
                contents += measurable
            }
        }
        val contentPlaceables = contents.map {
            it.measure(
                if (scrollStrategy == ScrollStrategy.ExitUntilCollapsed) {
                    // Example: maxHeight 800 and a collapsed toolbar height of 56 give content at
                    // most 744 tall. The floor of 0 stops a negative maximum when minHeight
                    // exceeds maxHeight.
                    constraints.copy(
                        minWidth = 0,
                        minHeight = 0,
                        maxHeight = maxOf(
                            0,
                            constraints.maxHeight - toolbarState.minHeight,
                        ),
                    )
                } else {
                    constraints.copy(minWidth = 0, minHeight = 0)
                },
            ).also { placeable ->
                width = maxOf(width, placeable.width)
                height = maxOf(height, placeable.height)
            }
        }
        val toolbarHeight = toolbar.element?.height ?: 0
        // The tallest content plus the toolbar height, then clamped to the incoming range. With no
        // children at all this is 0.
        val totalHeight = (contentPlaceables.maxOfOrNull { it.height } ?: 0) + toolbarHeight
        return layout(
            width = width.coerceIn(constraints.minWidth, constraints.maxWidth),
            height = totalHeight.coerceIn(constraints.minHeight, constraints.maxHeight),
        ) {
            contentPlaceables.forEach {
                // Example: a 200-tall toolbar with minHeight 56 puts content at y = 144.
                it.placeRelative(0, toolbarHeight - toolbarState.minHeight)
            }
            // Adding 0.5 before truncating rounds non-negative offsets to the nearest pixel, so
            // 10.6 becomes 11.
            toolbar.element?.placeRelative(
                x = 0,
                y = (offsetY.value + 0.5f).toInt(),
            )
        }
    }
}
