/*
 * Draws one square pagination cell whose look depends on a state value. Pagination picks the path:
 * the Skeleton state goes to PaginationSkeleton, which paints a shimmering placeholder and drops
 * the text and click handler, while every other state goes to PaginationItem, which shows the text
 * and reacts to taps. Both paths take size and corner radius from PaginationTokens and colours
 * from PaginationColors, so the placeholder has the same footprint as the real cell.
 * PreviewPagination lays out one cell per state side by side.
 */
package one.premier.ui.mobile.widgets.pagination

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp

import one.premier.ui.core.widgets.ColorIndication
import one.premier.ui.core.widgets.shimmerEffect
import one.premier.ui_core.atoms.text.Text
import one.premier.ui.mobile.theme.PremierTheme

@Composable
fun Pagination(
    text: String,
    modifier: Modifier = Modifier,
    state: PaginationProperties.State = PaginationProperties.State.Default,
    onClick: () -> Unit = { },
) {
    val backgroundColor = PaginationColors
    val tokens = PaginationTokens

    // Only Skeleton is special-cased; any other state, such as Default or Focused, becomes a
    // clickable item and is passed on so the colour lookups can vary by state.
    when (state) {
        PaginationProperties.State.Skeleton -> PaginationSkeleton(
            modifier = modifier,
            backgroundColor = backgroundColor,
            tokens = tokens
        )
        else -> PaginationItem(
            modifier = modifier,
            text = text,
            onClick = onClick,
            backgroundColor = backgroundColor,
            state = state,
            tokens = tokens
        )
    }
}

@Composable
private fun PaginationItem(
    modifier: Modifier,
    text: String,
    backgroundColor: PaginationColors,
    state: PaginationProperties.State,
    onClick: () -> Unit,
    tokens: PaginationTokens
) {
    // The same remembered source is handed to clickable below, so the pressed flag turns true
    // exactly while a press is in progress; with a separate source it would never see the presses.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()

    // clip comes before background and clickable, so both the fill and the press indication stay
    // inside the rounded corners.
    Box(
        modifier = modifier
            .size(tokens.size)
            .clip(RoundedCornerShape(tokens.radius))
            .background(backgroundColor.background(state))
            .clickable(
                interactionSource = interactionSource,
                indication = ColorIndication(backgroundColor.pressedBackground()),
                onClick = onClick
            ),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = text,
            style = tokens.typography,
            color = if (pressed) backgroundColor.pressedText() else backgroundColor.text(state),
            textAlign = TextAlign.Center,
            maxLines = 1
        )
    }
}

@Composable
private fun PaginationSkeleton(
    modifier: Modifier,
    backgroundColor: PaginationColors,
    tokens: PaginationTokens
) {
    // It uses the same size and radius as the item so that switching a cell to or from Skeleton
    // does not shift the layout; the shimmer's base colour is the Skeleton background.
    Box(
        modifier = modifier
            .size(tokens.size)
            .clip(RoundedCornerShape(tokens.radius))
            .shimmerEffect(
                baseColor = backgroundColor.background(PaginationProperties.State.Skeleton),
                effectColor = backgroundColor.skeletonEffect()
            )
    )
}

@Composable
internal fun PreviewPagination() {
    Column(
        modifier = Modifier
            .background(PremierTheme.colorScheme.bg)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.Start
    ) {
        Text("Default", style = PremierTheme.typography.title)
        Pagination("1")

        Text("Focused", style = PremierTheme.typography.title)
        Pagination(state = PaginationProperties.State.Focused, text = "2")

        Text("Skeleton", style = PremierTheme.typography.title)
        // The text passed here is never drawn, because the Skeleton path ignores it.
        Pagination(state = PaginationProperties.State.Skeleton, text = "3")
    }
}
