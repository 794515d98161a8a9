// Stand-in for the outside library me.onebone:toolbar-compose (compose-collapsing-toolbar), which
// no registry here serves: a collapsing toolbar above a body that scrolls it.
package me.onebone.toolbar

import androidx.compose.foundation.gestures.FlingBehavior
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.ScrollableDefaults
import androidx.compose.foundation.gestures.scrollable
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Stable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection
import androidx.compose.ui.input.nestedscroll.NestedScrollSource
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.layout.ParentDataModifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.Velocity

/**
 * How scrolling the body moves the toolbar: [ExitUntilCollapsed] collapses it before the body
 * scrolls and expands it only after the body reached its top; [EnterAlways] also moves the
 * collapsed toolbar out of sight and brings it back on any scroll down; [EnterAlwaysCollapsed]
 * brings it back collapsed and expands it only after the body reached its top.
 */
enum class ScrollStrategy {
    EnterAlways,
    EnterAlwaysCollapsed,
    ExitUntilCollapsed,
}

/**
 * The toolbar's state and [offsetY], how far the collapsed toolbar is moved up out of sight
 * (0 or negative).
 */
@Stable
class CollapsingToolbarScaffoldState(
    val toolbarState: CollapsingToolbarState,
    initialOffsetY: Int = 0,
) {
    internal val offsetYState: MutableState<Int> = mutableIntStateOf(initialOffsetY)

    val offsetY: Int
        get() = offsetYState.value

    companion object {
        val Saver: Saver<CollapsingToolbarScaffoldState, List<Int>> = Saver(
            save = { listOf(it.toolbarState.height, it.offsetY) },
            restore = { CollapsingToolbarScaffoldState(CollapsingToolbarState(it[0]), it[1]) },
        )
    }
}

@Composable
fun rememberCollapsingToolbarScaffoldState(
    toolbarState: CollapsingToolbarState = rememberCollapsingToolbarState(),
): CollapsingToolbarScaffoldState =
    rememberSaveable(toolbarState, saver = CollapsingToolbarScaffoldState.Saver) {
        CollapsingToolbarScaffoldState(toolbarState)
    }

/** Modifiers for the body's children. */
interface CollapsingToolbarScaffoldScope {
    /** Places the child aligned in the whole scaffold instead of below the toolbar. */
    fun Modifier.align(alignment: Alignment): Modifier
}

private object CollapsingToolbarScaffoldScopeInstance : CollapsingToolbarScaffoldScope {
    override fun Modifier.align(alignment: Alignment): Modifier = this.then(BodyAlignment(alignment))
}

private class BodyAlignment(val alignment: Alignment) : ParentDataModifier {
    override fun Density.modifyParentData(parentData: Any?): Any = this@BodyAlignment
}

@Composable
fun CollapsingToolbarScaffold(
    modifier: Modifier,
    state: CollapsingToolbarScaffoldState,
    scrollStrategy: ScrollStrategy,
    enabled: Boolean = true,
    toolbarModifier: Modifier = Modifier,
    toolbarClipToBounds: Boolean = true,
    toolbarScrollable: Boolean = false,
    toolbar: @Composable CollapsingToolbarScope.() -> Unit,
    body: @Composable CollapsingToolbarScaffoldScope.() -> Unit,
) {
    val flingBehavior = ScrollableDefaults.flingBehavior()
    val nestedScrollConnection = remember(scrollStrategy, state, flingBehavior) {
        ToolbarNestedScrollConnection(scrollStrategy, state, flingBehavior)
    }
    val toolbarState = state.toolbarState

    Layout(
        content = {
            CollapsingToolbar(
                modifier = toolbarModifier.then(
                    if (toolbarScrollable) {
                        Modifier.scrollable(toolbarState, Orientation.Vertical, enabled)
                    } else {
                        Modifier
                    }
                ),
                clipToBounds = toolbarClipToBounds,
                collapsingToolbarState = toolbarState,
                content = toolbar,
            )
            CollapsingToolbarScaffoldScopeInstance.body()
        },
        modifier = modifier.then(if (enabled) Modifier.nestedScroll(nestedScrollConnection) else Modifier),
    ) { measurables, constraints ->
        val loose = constraints.copy(minWidth = 0, minHeight = 0)
        val toolbarPlaceable = measurables.first().measure(loose)
        val bodyMeasurables = measurables.drop(1)
        val bodyMaxHeight = when {
            !constraints.hasBoundedHeight -> constraints.maxHeight
            scrollStrategy == ScrollStrategy.ExitUntilCollapsed ->
                (constraints.maxHeight - toolbarState.minHeight).coerceAtLeast(0)
            else -> constraints.maxHeight
        }
        val bodyPlaceables = bodyMeasurables.map { it.measure(loose.copy(maxHeight = bodyMaxHeight)) }

        val toolbarHeight = toolbarPlaceable.height
        val width = maxOf(toolbarPlaceable.width, bodyPlaceables.maxOfOrNull { it.width } ?: 0)
            .coerceIn(constraints.minWidth, constraints.maxWidth)
        val height = maxOf(toolbarHeight, bodyPlaceables.maxOfOrNull { it.height } ?: 0)
            .coerceIn(constraints.minHeight, constraints.maxHeight)

        layout(width, height) {
            bodyPlaceables.forEachIndexed { index, placeable ->
                val alignment = (bodyMeasurables[index].parentData as? BodyAlignment)?.alignment
                if (alignment == null) {
                    placeable.placeRelative(0, toolbarHeight + state.offsetY)
                } else {
                    placeable.place(
                        alignment.align(IntSize(placeable.width, placeable.height), IntSize(width, height), layoutDirection)
                    )
                }
            }
            toolbarPlaceable.placeRelative(0, state.offsetY)
        }
    }
}

/** Moves the toolbar (and for the "enter always" strategies its offset) with the body's scroll. */
private class ToolbarNestedScrollConnection(
    private val scrollStrategy: ScrollStrategy,
    private val state: CollapsingToolbarScaffoldState,
    private val flingBehavior: FlingBehavior,
) : NestedScrollConnection {

    private val toolbarState get() = state.toolbarState

    /** Moves the offset by [delta] between hidden (minus the collapsed height) and 0. */
    private fun moveOffset(delta: Float): Float {
        val old = state.offsetYState.value
        val new = (old + delta.toInt()).coerceIn(-toolbarState.minHeight, 0)
        state.offsetYState.value = new
        return (new - old).toFloat()
    }

    override fun onPreScroll(available: Offset, source: NestedScrollSource): Offset {
        val dy = available.y
        val consumed = when (scrollStrategy) {
            ScrollStrategy.ExitUntilCollapsed -> if (dy < 0) toolbarState.feed(dy) else 0f
            ScrollStrategy.EnterAlways -> if (dy < 0) {
                val byToolbar = toolbarState.feed(dy)
                byToolbar + moveOffset(dy - byToolbar)
            } else {
                val byOffset = moveOffset(dy)
                byOffset + toolbarState.feed(dy - byOffset)
            }
            ScrollStrategy.EnterAlwaysCollapsed -> if (dy < 0) {
                val byToolbar = toolbarState.feed(dy)
                byToolbar + moveOffset(dy - byToolbar)
            } else {
                moveOffset(dy)
            }
        }
        return Offset(0f, consumed)
    }

    override fun onPostScroll(consumed: Offset, available: Offset, source: NestedScrollSource): Offset {
        val dy = available.y
        if (dy <= 0) return Offset.Zero
        val used = when (scrollStrategy) {
            ScrollStrategy.ExitUntilCollapsed, ScrollStrategy.EnterAlwaysCollapsed -> toolbarState.feed(dy)
            ScrollStrategy.EnterAlways -> 0f
        }
        return Offset(0f, used)
    }

    override suspend fun onPreFling(available: Velocity): Velocity {
        // Flinging up collapses the toolbar before the body flings.
        if (available.y < 0 && toolbarState.height > toolbarState.minHeight) {
            val left = toolbarState.fling(flingBehavior, available.y)
            return Velocity(0f, available.y - left)
        }
        return Velocity.Zero
    }

    override suspend fun onPostFling(consumed: Velocity, available: Velocity): Velocity {
        // What the body left of a fling down expands the toolbar.
        if (available.y > 0 && scrollStrategy != ScrollStrategy.EnterAlways &&
            toolbarState.height < toolbarState.maxHeight
        ) {
            val left = toolbarState.fling(flingBehavior, available.y)
            return Velocity(0f, available.y - left)
        }
        return Velocity.Zero
    }
}
