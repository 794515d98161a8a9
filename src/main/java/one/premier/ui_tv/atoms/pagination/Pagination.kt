/*
 * Draws a row of page indicators, or while loading a single shimmering bar of the same overall
 * width. The real row draws one bar per page, and each position holds two animated fractions: one
 * widens the selected bar and one fills it with progress. Both branches read the page count and
 * selected index from the shared PaginationState.
 */
package one.premier.ui_tv.atoms.pagination

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.layout.layout
import androidx.compose.ui.unit.Constraints

import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect

/**
 * Compared against the page count, so any count of zero or below falls back to the fixed skeleton
 * width.
 */
internal const val START_INDEX = 0
internal const val ANIM_START_PROGRESS = 0f
internal const val ANIM_END_PROGRESS = 1f
internal const val ANIM_EXPANDING_WIDTH_DURATION = 200

@Composable
fun Pagination(
    type: PaginationProperties.State? = PaginationProperties.State.Default,
    paginationState: PaginationProperties.PaginationState = rememberPaginationState()
) {
    val colors = PaginationColors
    val tokens = PaginationTokens
    // Only Skeleton shows the placeholder; Default and a null type both render the real
    // indicators.
    if (type == PaginationProperties.State.Skeleton) {
        PaginationSkeleton(
            paginationState = paginationState,
            tokens = tokens,
            colors = colors
        )
    } else {
        PaginationImpl(
            paginationState = paginationState,
            tokens = tokens,
            colors = colors
        )
    }
}

@Composable
private fun PaginationImpl(
    paginationState: PaginationProperties.PaginationState,
    tokens: PaginationTokens,
    colors: PaginationColors,
) = with(paginationState) {
    // Keyed on the selected index, so the effect is cancelled and relaunched each time the
    // selection changes.
    LaunchedEffect(key1 = selectedIndex.value) {
        PaginationAutoAdvance(paginationState)
    }

    Row(
        horizontalArrangement = Arrangement.spacedBy(Padding.x4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        repeat(countItems.value) { index ->
            val isSelected = index == selectedIndex.value
            // remember keeps one Animatable per bar position, so its starting fraction applies
            // only when that position is first composed.
            val widthAnimValue = remember { Animatable(if (isSelected) ANIM_END_PROGRESS else ANIM_START_PROGRESS) }
            val progressAnimValue = remember { Animatable(ANIM_START_PROGRESS) }
            val bgColor = colors.unselectedColor()
            val progressColor = colors.selectedColor()

            // Relaunched, with the previous run cancelled, whenever this bar gains or loses
            // selection.
            LaunchedEffect(isSelected) {
                ProgressResetAnimation(this, isSelected, progressAnimValue, widthAnimValue, paginationState)
            }
            Spacer(
                modifier = Modifier
                    // Background track with the progress fill drawn over it for the selected item
                    .drawBehind {
                        val cornerRadius = CornerRadius(size.height / 2)
                        drawRoundRect(color = bgColor, cornerRadius = cornerRadius)
                        if (isSelected) {
                            // Fill width is the track width scaled by the progress fraction, e.g.
                            // 0.25 fills the left quarter; reading the value in the draw phase
                            // means progress changes only redraw.
                            drawRoundRect(
                                color = progressColor,
                                size = size.copy(width = size.width * progressAnimValue.value),
                                cornerRadius = cornerRadius,
                            )
                        }
                    }
                    .layout { measurable, _ ->
                        val width = (tokens.DEFAULT_WIDTH +
                            (tokens.SELECTED_WIDTH - tokens.DEFAULT_WIDTH) * widthAnimValue.value).roundToPx()
                        // Width moves from DEFAULT_WIDTH to SELECTED_WIDTH by the width fraction,
                        // e.g. 0.5 lands halfway; reading it during layout lets the animation
                        // relayout without recomposing.
                        val height = tokens.DEFAULT_HEIGHT.roundToPx()
                        // The parent's constraints are ignored, and the bar is measured at exactly
                        // this size.
                        val placeable = measurable.measure(Constraints.fixed(width, height))
                        layout(width, height) {
                            placeable.place(0, 0)
                        }
                    }
            )
        }
    }
}

@Composable
private fun PaginationSkeleton(
    paginationState: PaginationProperties.PaginationState,
    tokens: PaginationTokens,
    colors: PaginationColors,
) = with(paginationState) {
    val shape = RoundedCornerShape(Rounding.XS2)
    val shimmerEffect = rememberShimmerEffect(colors.shimmerBg())
    val width = when {
        // Matches the real row's total width: one selected bar, the rest at default width, and a
        // gap between each pair, e.g. three pages give SELECTED + 2 × DEFAULT + 2 gaps.
        countItems.value > START_INDEX -> tokens.SELECTED_WIDTH + tokens.DEFAULT_WIDTH * (countItems.value - 1) + Padding.x4 * (countItems.value - 1)
        else -> tokens.DEFAULT_WIDTH_SKELETON
    }

    Spacer(
        modifier = Modifier
            .size(width, tokens.DEFAULT_HEIGHT)
            .clip(shape = shape)
            .shimmerEffect(shimmerEffect)
    )
}
