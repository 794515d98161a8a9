/*
 * Renders a square sport tile with an optional caption below it, or a shimmer placeholder of the
 * same width. The public SportCard chooses between two private composables and passes both the
 * same token and color objects, so the loaded card and its skeleton get their side length from one
 * lookup. Sizes, colors and text style come from SportCardTokens and SportCardColors; only the
 * tile background can be overridden by the caller.
 */
package one.premier.ui_mobile.organisms.sportcard

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.image.ImageSource
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_mobile.atoms.text.Text

// Shows the card only in the default state with an image; otherwise a shimmer skeleton.
@Composable
fun SportCard(
    state: SportCardProperties.State,
    size: SportCardProperties.Size,
    modifier: Modifier = Modifier,
    text: String? = null,
    source: ImageSource = ImageSource.None,
    color: Color? = null,
    onClick: () -> Unit = {},
) {
    val impl = SportCardTokens
    val colors = SportCardColors

    // A Default state with ImageSource.None also falls through to the skeleton, so text, color and
    // onClick are dropped in that case too.
    if (state == SportCardProperties.State.Default && source != ImageSource.None) {
        SportCardImpl(
            tokens = impl,
            colors = colors,
            modifier = modifier,
            size = size,
            text = text,
            source = source,
            color = color,
            onClick = onClick,
        )
    } else {
        // The skeleton gets no text, color or onClick, so it cannot be clicked and shows no
        // caption.
        SportCardSkeleton(
            tokens = impl,
            colors = colors,
            modifier = modifier,
            size = size,
        )
    }
}

@Composable
private fun SportCardImpl(
    tokens: SportCardTokens,
    colors: SportCardColors,
    modifier: Modifier,
    size: SportCardProperties.Size,
    text: String?,
    source: ImageSource,
    color: Color?,
    onClick: () -> Unit,
) {
    // The whole column, square plus caption, is one click target. Its width is pinned to the
    // square's side, for example 116 dp for size S, so the caption wraps within the tile's width.
    Column(
        modifier = modifier
            .width(tokens.cardSize(size))
            .clickable(onClick = onClick),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(Padding.x4),
    ) {
        // A null color falls back to the theme's active-state color. The image sits centered at
        // the fixed DP80 placeholder size, whatever the card size is.
        Box(
            modifier = Modifier
                .size(tokens.cardSize(size))
                .background(color ?: colors.backgroundColor()),
            contentAlignment = Alignment.Center,
        ) {
            IconPlaceholder(
                size = IconPlaceholderProperties.Size.DP80,
                image = source,
            )
        }

        // With min and max lines both set to MAX_LINES, the caption reserves three lines of
        // height, so cards in a row line up even when one title is short. A null text drops the
        // caption and the spacing gap above it.
        if (text != null) {
            Text(
                text = text,
                color = colors.textColor(),
                textAlign = TextAlign.Left,
                maxLines = SportCardTokens.MAX_LINES,
                minLines = SportCardTokens.MAX_LINES,
                style = tokens.textStyle(),
            )
        }
    }
}

@Composable
private fun SportCardSkeleton(
    tokens: SportCardTokens,
    colors: SportCardColors,
    modifier: Modifier,
    size: SportCardProperties.Size,
) {
    // Only the square is drawn, with no caption area, so a skeleton is shorter than a captioned
    // card of the same size. Its corners are clipped to Rounding.XS4, while the loaded square is
    // not clipped.
    Box(
        modifier = modifier
            .size(tokens.cardSize(size))
            .clip(RoundedCornerShape(Rounding.XS4))
            .shimmerEffect(rememberShimmerEffect(colors.skeletonColor())),
    )
}
