// Stand-in for the outside library me.onebone:toolbar-compose (compose-collapsing-toolbar), which
// no registry here serves: the collapsing toolbar layout and its children's modifiers.
package me.onebone.toolbar

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import kotlin.math.roundToInt

fun interface ProgressListener {
    fun onProgressUpdate(value: Float)
}

/**
 * Modifiers for the toolbar's children. A child is pinned ([pin]: stays at the top), moves between
 * two alignments with the progress ([road]), or by default scrolls away slower than the toolbar
 * shrinks ([parallax]).
 */
interface CollapsingToolbarScope {
    fun Modifier.progress(listener: ProgressListener): Modifier
    fun Modifier.road(whenCollapsed: Alignment, whenExpanded: Alignment): Modifier
    fun Modifier.parallax(ratio: Float = 0.2f): Modifier
    fun Modifier.pin(): Modifier
}

private object CollapsingToolbarScopeInstance : CollapsingToolbarScope {
    override fun Modifier.progress(listener: ProgressListener): Modifier =
        this.then(ToolbarChildData { it.progressListener = listener })

    override fun Modifier.road(whenCollapsed: Alignment, whenExpanded: Alignment): Modifier =
        this.then(ToolbarChildData {
            it.whenCollapsed = whenCollapsed
            it.whenExpanded = whenExpanded
        })

    override fun Modifier.parallax(ratio: Float): Modifier =
        this.then(ToolbarChildData { it.parallaxRatio = ratio })

    override fun Modifier.pin(): Modifier = this.then(ToolbarChildData { it.pin = true })
}

private class ToolbarChild {
    var progressListener: ProgressListener? = null
    var pin: Boolean = false
    var whenCollapsed: Alignment? = null
    var whenExpanded: Alignment? = null
    var parallaxRatio: Float? = null
}

private class ToolbarChildData(private val update: (ToolbarChild) -> Unit) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any =
        ((parentData as? ToolbarChild) ?: ToolbarChild()).also(update)
}

@Composable
fun CollapsingToolbar(
    modifier: Modifier = Modifier,
    clipToBounds: Boolean = true,
    collapsingToolbarState: CollapsingToolbarState,
    content: @Composable CollapsingToolbarScope.() -> Unit,
) {
    Layout(
        content = { CollapsingToolbarScopeInstance.content() },
        modifier = modifier.then(if (clipToBounds) Modifier.clipToBounds() else Modifier),
    ) { measurables, constraints ->
        val placeables = measurables.map {
            it.measure(constraints.copy(minWidth = 0, minHeight = 0, maxHeight = Constraints.Infinity))
        }
        val boundedMax = if (constraints.hasBoundedHeight) constraints.maxHeight else Int.MAX_VALUE
        val minHeight = (placeables.minOfOrNull { it.height } ?: 0).coerceIn(constraints.minHeight, boundedMax)
        val maxHeight = (placeables.maxOfOrNull { it.height } ?: 0).coerceIn(constraints.minHeight, boundedMax)
        val width = (placeables.maxOfOrNull { it.width } ?: 0).coerceIn(constraints.minWidth, constraints.maxWidth)

        collapsingToolbarState.updateBounds(minHeight, maxHeight)
        val height = collapsingToolbarState.height
        val progress = collapsingToolbarState.progress

        layout(width, height) {
            placeables.forEachIndexed { index, placeable ->
                val child = measurables[index].parentData as? ToolbarChild
                val whenCollapsed = child?.whenCollapsed
                val whenExpanded = child?.whenExpanded
                when {
                    child?.pin == true -> placeable.placeRelative(0, 0)
                    whenCollapsed != null && whenExpanded != null -> {
                        val size = IntSize(placeable.width, placeable.height)
                        val space = IntSize(width, height)
                        val collapsed = whenCollapsed.align(size, space, layoutDirection)
                        val expanded = whenExpanded.align(size, space, layoutDirection)
                        placeable.place(
                            IntOffset(
                                (collapsed.x + (expanded.x - collapsed.x) * progress).roundToInt(),
                                (collapsed.y + (expanded.y - collapsed.y) * progress).roundToInt(),
                            )
                        )
                    }
                    else -> {
                        val ratio = child?.parallaxRatio ?: 0.2f
                        placeable.placeRelative(0, -((maxHeight - height) * ratio).roundToInt())
                    }
                }
                child?.progressListener?.onProgressUpdate(progress)
            }
        }
    }
}
