/*
 * Draws one square pagination cell with a short label, or a shimmering placeholder of the same
 * size when the state is Skeleton. Pagination picks the branch. PaginationItem draws a clipped,
 * clickable box whose text colour follows the press state, read from one shared interaction
 * source. PaginationSkeleton reuses the same size and corner radius, so swapping states does not
 * shift the layout. Measurements come from PaginationTokens and colours from PaginationColors.
 */
package one.premier.ui_lib.widgets.pagination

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
import one.premier.ui_lib.theme.PremierTheme
import one.premier.ui_lib.widgets.ColorIndication
import one.premier.ui_lib.widgets.Text
import one.premier.ui_lib.widgets.shimmerEffect

@Composable
fun Pagination(
    text: String,
    modifier: Modifier = Modifier,
    state: PaginationProperties.State = PaginationProperties.State.Default,
    onClick: () -> Unit = {},
) {
    val colors = PaginationColors
    val tokens = PaginationTokens

    // Skeleton ignores text and onClick. Every other state, Focused included, goes to the
    // interactive item and passes the state on for the colour lookup.
    when (state) {
        PaginationProperties.State.Skeleton -> PaginationSkeleton(modifier, colors, tokens)
        else -> PaginationItem(modifier, text, onClick, colors, state, tokens)
    }
}

@Composable
private fun PaginationItem(
    modifier: Modifier,
    text: String,
    onClick: () -> Unit,
    colors: PaginationColors,
    state: PaginationProperties.State,
    tokens: PaginationTokens,
) {
    // The remembered source feeds both clickable and the pressed collector, so the indication and
    // the text colour react to the same press. Creating a new source on each recomposition would
    // lose the pressed state.
    val interactionSource = remember { MutableInteractionSource() }
    val pressed by interactionSource.collectIsPressedAsState()

    // Clip comes before background and clickable, so the fill and the press indication both stay
    // inside the rounded corners.
    Box(
        modifier = modifier
            .size(tokens.size)
            .clip(RoundedCornerShape(tokens.radius))
            .background(color = colors.background(state))
            .clickable(
                interactionSource = interactionSource,
                indication = ColorIndication(colors.pressedBackground()),
                onClick = onClick,
            ),
        contentAlignment = Alignment.Center
    ) {
        val typography = tokens.typography()
        // While the cell is pressed, the state is ignored, so a Focused cell shows the same
        // pressed text colour as a Default one.
        val textColor = when (pressed) {
            true -> colors.pressedText()
            else -> colors.text(state)
        }

        // MAX_LINES is 1, so a label too wide for the cell stays on one line instead of wrapping.
        Text(
            text = text,
            style = typography,
            color = textColor,
            textAlign = TextAlign.Center,
            maxLines = tokens.MAX_LINES
        )
    }
}

@Composable
private fun PaginationSkeleton(
    modifier: Modifier,
    colors: PaginationColors,
    tokens: PaginationTokens,
) {
    // The skeleton has no clickable, so it takes no input, and it uses the Skeleton background as
    // the shimmer's base colour.
    Box(
        modifier = modifier
            .size(tokens.size)
            .clip(RoundedCornerShape(tokens.radius))
            .shimmerEffect(
                baseColor = colors.background(PaginationProperties.State.Skeleton),
                highlightColor = colors.skeletonEffect()
            ),
    )
}

@Composable
internal fun PreviewPagination() {
    Column (
        modifier = Modifier
            .background(PremierTheme.colorScheme.bg)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // The preview shows one cell per state; the Skeleton cell never draws its label "3".
        Text(text = "Default", style = PremierTheme.typography.title)
        Pagination(text = "1")

        Text(text = "Focused", style = PremierTheme.typography.title)
        Pagination(text = "2", state = PaginationProperties.State.Focused)

        Text(text = "Skeleton", style = PremierTheme.typography.title)
        Pagination(text = "3", state = PaginationProperties.State.Skeleton)
    }
}
