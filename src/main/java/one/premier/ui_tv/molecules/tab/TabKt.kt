/*
 * Renders a TV tab in one of two looks, or as a shimmering placeholder when the state is Skeleton.
 * Tab picks the skeleton or the real tab, and TabImpl then picks PrimaryTab or SecondaryTab by
 * type. Both real variants cut the text to a fixed length, take their colours from state, enabled
 * and their own focus, and respond to clicks only in the Default state. PrimaryTab marks itself
 * with a rounded background. SecondaryTab instead draws an underline whose inset from each end is
 * animated.
 */
package one.premier.ui_tv.molecules.tab

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.atoms.text.Text
import one.premier.ui_core.shimmer.rememberShimmerEffect

/**
 * Таб
 *
 * @param type тип таба: первичный, вторичный
 * @param state состояние таба
 * @param onClick стандартный колбек нажатия
 */
@Composable
public fun Tab(
    modifier: Modifier = Modifier,
    text: String = "",
    type: TabProperties.Type = TabProperties.Type.Primary,
    state: TabProperties.State = TabProperties.State.Default,
    enabled: Boolean = false,
    onClick: () -> Unit = {},
) {
    val colors = TabColors
    val tokens = TabTokens
    // A skeleton replaces the whole tab, so text, enabled and onClick have no effect in that
    // state.
    if (state == TabProperties.State.Skeleton) {
        Skeleton(modifier, colors, tokens, type)
    } else {
        TabImpl(modifier, text, type, state, enabled, onClick, colors, tokens)
    }
}

@Composable
private fun Skeleton(
    modifier: Modifier,
    colors: TabColors,
    tokens: TabTokens,
    type: TabProperties.Type,
) {
    // The shimmer brush is tinted with the palette's shimmer colour and fills the clipped box
    // below.
    val shimmerEffect = rememberShimmerEffect(colors.shimmerColor())
    // The box is sized by skeletonSize, so the placeholder has the same height as a real tab of
    // that type: 82×32 dp for primary and 58×28 dp for secondary.
    Box(
        modifier = modifier
            .size(tokens.skeletonSize(type))
            .clip(RoundedCornerShape(Rounding.XS3))
            .background(shimmerEffect)
    )
}

@Composable
private fun TabImpl(
    modifier: Modifier,
    text: String,
    type: TabProperties.Type,
    state: TabProperties.State,
    enabled: Boolean,
    onClick: () -> Unit,
    colors: TabColors,
    tokens: TabTokens,
) {
    // The when covers every Type, so adding a type requires a branch here.
    when (type) {
        TabProperties.Type.Primary -> PrimaryTab(modifier, text, state, enabled, onClick, colors, tokens)
        TabProperties.Type.Secondary -> SecondaryTab(modifier, text, state, enabled, onClick, colors, tokens)
    }
}

@Composable
private fun PrimaryTab(
    modifier: Modifier,
    text: String,
    state: TabProperties.State,
    enabled: Boolean,
    onClick: () -> Unit,
    colors: TabColors,
    tokens: TabTokens,
) {
    // The same interaction source is handed to clickable, so focus gained by that clickable feeds
    // focused, which drives both the text and background colours.
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // The text is cut to at most MAX_TEXT_LENGTH characters, with an ellipsis added only when
    // something was cut. A 35-character title becomes its first 30 characters plus "…", while a
    // 30-character title stays as it is.
    val ellipsizedText = text.take(TabTokens.MAX_TEXT_LENGTH).run {
        if (text.length > TabTokens.MAX_TEXT_LENGTH) {
            "$this…"
        } else {
            this
        }
    }
    Text(
        text = ellipsizedText,
        style = tokens.typography(),
        color = colors.textPrimaryColor(
            state = state,
            enabled = enabled,
            focused = focused,
        ),
        maxLines = 1,
        modifier = modifier
            .height(tokens.PRIMARY_HEIGHT)
            .clip(RoundedCornerShape(Rounding.XS3))
            .background(
                color = colors.backgroundColor(state, enabled, focused,)
            )
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = state == TabProperties.State.Default,
                onClick = onClick,
            )
            .padding(
                horizontal = Padding.x6,
                vertical = Padding.x3,
            ),
        textAlign = TextAlign.Center,
    )
}

@Composable
private fun SecondaryTab(
    modifier: Modifier,
    text: String,
    state: TabProperties.State,
    enabled: Boolean,
    onClick: () -> Unit,
    colors: TabColors,
    tokens: TabTokens,
) {
    val interactionSource = remember { MutableInteractionSource() }
    val focused by interactionSource.collectIsFocusedAsState()
    // Density is captured here because the underline target below is computed inside the effect.
    val density = LocalDensity.current
    val underlineColor = colors.underlineColor(state)
    val textStyle = tokens.typography()
    // This holds the underline's inset in pixels from each end, starting at 0.
    val animatable = remember { Animatable(0f) }
    // This holds the measured width in pixels, which is written during drawing. Until the first
    // draw it is 0, so any target computed before then is 0.
    val underlineWidth = remember { mutableFloatStateOf(0f) }

    // The effect restarts only when enabled or focus changes. A new measured width alone does not
    // re-run it.
    LaunchedEffect(enabled, focused) {
        if (enabled || focused) {
            with(density) {
                // The target is the token's dp number multiplied by the last measured width. It
                // animates over 300 ms.
                animatable.animateTo(
                    targetValue = tokens.UNDERLINE_SELECTED_WIDTH.value * underlineWidth.floatValue,
                    animationSpec = tween(durationMillis = 300)
                )
            }
        } else {
            // An inset of 0 makes the line span the full width.
            animatable.animateTo(
                targetValue = 0f,
                animationSpec = tween(durationMillis = 300)
            )
        }
    }

    val ellipsizedText = text.take(TabTokens.MAX_TEXT_LENGTH).run {
        if (text.length > TabTokens.MAX_TEXT_LENGTH) {
            "$this…"
        } else {
            this
        }
    }

    Text(
        text = ellipsizedText,
        style = tokens.typography(),
        color = colors.textSecondaryColor(
            state = state,
            enabled = enabled,
            focused = focused,
        ),
        maxLines = 1,
        modifier = modifier
            .height(tokens.SECONDARY_HEIGHT)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = state == TabProperties.State.Default,
                onClick = onClick,
            )
            .drawWithContent {
                // The text is drawn first, so the line is painted over it.
                drawContent()
                // The width is stored for the effect, which runs outside drawing.
                underlineWidth.floatValue = size.width
                val strokeWidth = tokens.UNDERLINE_HEIGHT.toPx()
                // The line runs from the inset to the width minus the inset, near the bottom edge.
                // For example, a width of 120 px with an inset of 40 gives a line from 40 to 80.
                drawLine(
                    start = Offset(
                        x = animatable.value,
                        y = size.height - strokeWidth,
                    ),
                    end = Offset(
                        x = underlineWidth.floatValue - animatable.value,
                        y = size.height - strokeWidth,
                    ),
                    color = underlineColor,
                    strokeWidth = strokeWidth,
                )
            },
        textAlign = TextAlign.Center,
    )
}
