/*
 * Draws a small rounded status indicator, either a bare square dot or a fixed-height pill with one
 * centered line of text. Indicator picks the dot or the pill by whether text is null, and each of
 * those then branches on state. Skeleton draws a shimmer placeholder and ignores color. Every
 * other state needs a non-null color and raises an error without one. Sizes and text style come
 * from IndicatorTokens and colors from IndicatorColors, and both are passed down the call chain as
 * parameters.
 */
package one.premier.ui_tv.molecules.indicator

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextAlign

import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_tv.atoms.text.Text

/**
 * Only null text picks the dot; an empty string is not null, so it still takes the text path and
 * draws a pill with no visible characters.
 */
@Composable
internal fun Indicator(
    color: IndicatorProperties.Color? = null,
    state: IndicatorProperties.State = IndicatorProperties.State.Default,
    text: String? = null,
) {
    if (text == null) {
        EmptyIndicator(state, color, IndicatorTokens, IndicatorColors)
    } else {
        IndicatorImpl(state, text, color, IndicatorTokens, IndicatorColors)
    }
}

@Composable
private fun EmptyIndicator(
    state: IndicatorProperties.State,
    color: IndicatorProperties.Color?,
    tokens: IndicatorTokens,
    colors: IndicatorColors,
) {
    // Only Skeleton is matched explicitly, so Default and any other state fall through to the
    // colored branch, which requires a color.
    when (state) {
        IndicatorProperties.State.Skeleton -> {
            EmptyIndicatorSkeleton(tokens, colors)
        }
        
        else -> {
            EmptyIndicatorImpl(color, tokens, colors)
        }
    }
}

@Composable
private fun EmptyIndicatorImpl(
    color: IndicatorProperties.Color?,
    tokens: IndicatorTokens,
    colors: IndicatorColors,
) {
    // Calling Indicator() with no arguments reaches this line with state Default and color null,
    // so it throws IllegalStateException carrying the token message instead of drawing anything.
    color ?: error(tokens.COLOR_NULL_ERROR)
    // Clip comes before background so the fill follows the rounded corners of the 8dp square
    // rather than filling its full bounds.
    Spacer(
        modifier = Modifier
            .size(tokens.INDICATOR_SIZE)
            .clip(RoundedCornerShape(Rounding.s))
            .background(color = colors.backgroundColor(color)),
    )
}

@Composable
private fun EmptyIndicatorSkeleton(
    tokens: IndicatorTokens,
    colors: IndicatorColors,
) {
    // The shimmer built from the skeleton color replaces the background fill, so the placeholder
    // keeps the same size and shape as the colored dot.
    val shimmerEffect = rememberShimmerEffect(colors.skeletonColor())
    Spacer(
        modifier = Modifier
            .size(tokens.INDICATOR_SIZE)
            .clip(RoundedCornerShape(Rounding.s))
            .shimmerEffect(shimmerEffect),
    )
}

@Composable
private fun IndicatorImpl(
    state: IndicatorProperties.State,
    text: String,
    color: IndicatorProperties.Color?,
    tokens: IndicatorTokens,
    colors: IndicatorColors,
) {
    when (state) {
        IndicatorProperties.State.Skeleton -> {
            IndicatorWithTextSkeleton(tokens, colors, text)
        }
        
        else -> {
            IndicatorWithTextImpl(tokens, colors, color, text)
        }
    }
}

@Composable
private fun IndicatorWithTextImpl(tokens: IndicatorTokens, colors: IndicatorColors, color: IndicatorProperties.Color?, text: String) {
    color ?: error(tokens.COLOR_NULL_ERROR)
    // Height is fixed at 16dp but width wraps the text, so horizontal padding plus the 8dp minimum
    // text width stop a one-character pill from collapsing.
    Box(
        modifier = Modifier
            .height(tokens.INDICATOR_WITH_TEXT_HEIGHT)
            .clip(RoundedCornerShape(Rounding.s))
            .background(color = colors.backgroundColor(color)),
        contentAlignment = Alignment.TopCenter,
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = Padding.x2)
                .defaultMinSize(minWidth = tokens.TEXT_MIN_SIZE),
            color = colors.textColor(color),
            textAlign = TextAlign.Center,
            maxLines = IndicatorTokens.MAX_LINES,
            style = tokens.textStyle(),
        )
    }
}

@Composable
private fun IndicatorWithTextSkeleton(tokens: IndicatorTokens, colors: IndicatorColors, text: String) {
    val shimmerEffect = rememberShimmerEffect(colors.skeletonColor())
    // The real text is still laid out, so the placeholder takes the width the loaded pill would
    // have; unlike the colored variant, no text color is passed.
    Box(
        modifier = Modifier
            .height(tokens.INDICATOR_WITH_TEXT_HEIGHT)
            .clip(RoundedCornerShape(Rounding.s))
            .shimmerEffect(shimmerEffect),
        contentAlignment = Alignment.TopCenter,
    ) {
        Text(
            text = text,
            modifier = Modifier
                .padding(horizontal = Padding.x2)
                .defaultMinSize(minWidth = tokens.TEXT_MIN_SIZE),
            textAlign = TextAlign.Center,
            maxLines = IndicatorTokens.MAX_LINES,
            style = tokens.textStyle(),
        )
    }
}
