/*
 * Provides a legacy Compose button that either shows a shimmering placeholder or lays out an
 * optional icon and optional text in a centred row. Button resolves size-based tokens and
 * variant-based colours, then hands them to ButtonSkeleton or ButtonWithContent. ButtonWithContent
 * shares one interaction source between the click handler and the pressed-state reader, so icon
 * and text colours switch while the button is held. The Round variant moves the background and
 * click handling from the row onto a circular ButtonRound that wraps the icon.
 */
package one.premier.ui_mobile.legacy.widgets.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import one.premier.composeatomic.modifiers.conditional
import one.premier.ui_core.atoms.text.Text
import one.premier.ui_core.indication.ColorIndication
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect

@Composable
@Deprecated(message = "По возможности используйте кнопки из ДС3.1")
fun Button(
    text: String? = null,
    modifier: Modifier = Modifier,
    variant: ButtonProperties.Variant = ButtonProperties.Variant.Primary,
    state: ButtonProperties.State = ButtonProperties.State.Active,
    size: ButtonProperties.Size = ButtonProperties.Size.Medium,
    vector: ImageVector? = null,
    color: Color? = null,
    action: () -> Unit = {},
) {
    val tokens = getButtonTokens(size)
    // Colours depend on both the variant and whether the size is Reaction, so a Reaction-sized
    // button can differ in colour from other sizes of the same variant.
    val colors = getButtonColors(size == ButtonProperties.Size.Reaction, variant)

    // The Skeleton state skips text, icon, colour override and action entirely.
    if (state == ButtonProperties.State.Skeleton) {
        ButtonSkeleton(modifier, tokens, colors)
    } else {
        ButtonWithContent(modifier, text, state, vector, tokens, colors, variant, color, action)
    }
}

@Composable
private fun ButtonSkeleton(
    modifier: Modifier,
    tokens: ButtonTokens,
    colors: ButtonColors
) {
    // Only the height is set here, so any width must come from the caller's modifier.
    Box(
        modifier = modifier
            .height(tokens.height)
            .clip(RoundedCornerShape(tokens.radius))
            .shimmerEffect(rememberShimmerEffect(colors.background(ButtonProperties.State.Skeleton)))
    )
}

@Composable
private fun ButtonRound(
    tokens: ButtonTokens,
    iconContent: @Composable () -> Unit,
    color: Color,
    colorModifier: Modifier
) {
    // The circle is 1.5 times the icon size, so a 24dp icon gives a 36dp circle. Clipping before
    // adding the click modifier keeps the press indication inside the circle.
    Box(
        modifier = Modifier
            .size(tokens.iconSize * 1.5f)
            .clip(CircleShape)
            .background(color, CircleShape)
            .then(colorModifier),
        contentAlignment = Alignment.Center,
        content = { iconContent() }
    )
}

@Composable
private fun ButtonWithContent(
    modifier: Modifier,
    text: String?,
    state: ButtonProperties.State,
    vector: ImageVector?,
    tokens: ButtonTokens,
    colors: ButtonColors,
    variant: ButtonProperties.Variant,
    color: Color?,
    action: () -> Unit
) {
    // An icon with no text uses the icon-specific horizontal padding. Any text, with or without an
    // icon, uses the regular padding.
    val paddings = if (vector != null && text == null) {
        tokens.horizontalIconPadding
    } else {
        tokens.horizontalPadding
    }

    // remember keeps the same interaction source across recompositions, so pressed state collected
    // below stays tied to the clickable that emits it.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Only Round honours the color argument. Other variants always take the state background.
    val backgroundColorForRound = if (variant == ButtonProperties.Variant.Round) {
        color ?: colors.background(state)
    } else {
        colors.background(state)
    }

    // For Round, the indication colour equals the resting background.
    val pressedBackgroundColor = if (variant == ButtonProperties.Variant.Round) {
        backgroundColorForRound
    } else {
        colors.pressedBackground()
    }

    // A Disabled state turns off clicks, but the colours still come from the state through the
    // colour lookups.
    val clickableModifier = Modifier
        .clickable(
            interactionSource = interactionSource,
            indication = ColorIndication(pressedBackgroundColor),
            enabled = state != ButtonProperties.State.Disabled,
            onClick = action
        )

    // Round buttons get their background and click handling on the round icon instead of the row
    val rowModifier = modifier
        .height(tokens.height)
        .clip(RoundedCornerShape(tokens.radius))
        .conditional(variant != ButtonProperties.Variant.Round) {
            // Background is applied after the clip, so it takes the rounded shape. Padding is
            // added afterwards, so the background also covers the padded area.
            background(backgroundColorForRound).then(clickableModifier)
        }
        .padding(horizontal = paddings)

    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (vector != null) {
            val iconContent: @Composable () -> Unit = {
                Icon(
                    vector = vector,
                    tokens = tokens,
                    colors = colors,
                    state = state,
                    isPressed = isPressed,
                )
            }

            // Round wraps the icon in the circle that carries the click handler. Other variants
            // render the icon directly inside the already clickable row.
            if (variant == ButtonProperties.Variant.Round) {
                ButtonRound(
                    tokens = tokens,
                    iconContent = iconContent,
                    color = color ?: backgroundColorForRound,
                    colorModifier = clickableModifier
                )
            } else {
                iconContent()
            }
        }
        // The gap appears only when both an icon and text are present.
        if (vector != null && text != null) Spacer(modifier = Modifier.size(tokens.gapSize))
        if (text != null) {
            // While pressed, the text uses the pressed icon colour instead of the state's text
            // colour.
            val textColor = if (isPressed) {
                colors.pressedIcon()
            } else {
                colors.text(state)
            }

            Text(
                text = text,
                style = tokens.typography(),
                color = textColor
            )
        }
    }
}
