/*
 * Supplies a scroll-into-view behavior and a min-height updater to a composable subtree through
 * composition locals. One mutable height state is created once and passed to
 * PivotBringIntoViewSpec. It is written only through the lambda exposed as LocalMinHeightUpdater,
 * so content can change it after layout. When spec returns true, an inert spec is provided
 * instead.
 */
package one.premier.composeatomic.tv.extensions

import androidx.compose.foundation.gestures.BringIntoViewSpec
import androidx.compose.foundation.gestures.LocalBringIntoViewSpec
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.compositionLocalOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp

import valvovia.PivotBringIntoViewSpec

/**
 * Updates blocks/rows minimum height.
 */
val LocalMinHeightUpdater = compositionLocalOf<(Int) -> Unit> { {} }

val SHOWCASES_ROW_MIN_HEIGHT_INITIAL = 40.dp

val CENTER_PIVOT_OFFSETS = PremierPivotOffsets(
    parentFraction = 0.5f,
    childFraction = 0.5f
)

/**
 * Overrides nothing, so scrolling falls back to the interface defaults.
 */
private val EmptyBringIntoViewSpec = object : BringIntoViewSpec {}

/**
 * Provides a pivot based spec (or an empty one when [spec] returns true) and
 * the [LocalMinHeightUpdater] to [content].
 *
 * @see BringIntoViewSpec
 */
@Composable
fun LocalPivotOffsetsSpec(
    pivotOffsets: () -> PremierPivotOffsets,
    spec: () -> Boolean = { false },
    hasShowcases: () -> Boolean = { false },
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    val showcasesRowMinHeight = remember {
        // Read only on first composition: with showcases at density 2.0 this starts at 80 px,
        // otherwise 0, and later changes of hasShowcases do not reset it.
        mutableStateOf(if (hasShowcases()) with(density) { SHOWCASES_ROW_MIN_HEIGHT_INITIAL.roundToPx() } else 0)
    }

    val specImpl = remember(pivotOffsets) {
        PivotBringIntoViewSpec(
            pivotOffsets,
            showcasesRowMinHeight
        )
    }

    val minHeightUpdater = remember(hasShowcases) {
        { height: Int ->
            if (showcasesRowMinHeight.value != height && hasShowcases()) {
                // Writes only on a real change while showcases are enabled, so reporting an equal
                // height triggers no recomposition.
                showcasesRowMinHeight.value = height
            }
        }
    }
    CompositionLocalProvider(
        LocalBringIntoViewSpec provides if (spec()) EmptyBringIntoViewSpec else specImpl,
        LocalMinHeightUpdater provides minHeightUpdater
    ) {
        content()
    }
}
