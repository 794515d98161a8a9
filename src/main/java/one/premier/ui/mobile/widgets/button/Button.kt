/*
 * Draws a design-system button in Compose. Button looks up size tokens and a color palette, then
 * either draws a shimmering skeleton placeholder or hands off to ButtonWithContent, which lays out
 * an optional icon and optional text in a centered row. One remembered MutableInteractionSource is
 * shared: the clickable modifier feeds press events into it, and the icon and text read the
 * pressed flag to switch tint. For the Round variant, background and click handling move off the
 * row onto a circular box around the icon. PreviewButton lays out a sample of variants, sizes and
 * states.
 */
package one.premier.ui.mobile.widgets.button

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.dp

import one.premier.ui.core.widgets.ColorIndication
import one.premier.ui.core.widgets.conditional
import one.premier.ui.core.widgets.shimmerEffect
import one.premier.ui_core.atoms.text.Text
import one.premier.ui.mobile.previewIcon
import one.premier.ui.mobile.theme.PremierTheme

/**
 * Public entry point, and every argument has a default. With both text and icon null, a
 * non-skeleton button is an empty padded row of token height.
 */
@Composable
fun Button(
    text: String? = null,
    modifier: Modifier = Modifier,
    variant: ButtonProperties.Variant = ButtonProperties.Variant.Primary,
    state: ButtonProperties.State = ButtonProperties.State.Active,
    size: ButtonProperties.Size = ButtonProperties.Size.Medium,
    icon: ImageVector? = null,
    color: Color? = null,
    onClick: () -> Unit = {},
) {

    val tokens = getButtonTokens(size)

    // The palette depends only on the variant and on whether the size is Reaction; the other sizes
    // change dimensions and typography through the tokens, not colors.
    val colors = getButtonColors(
        size == ButtonProperties.Size.Reaction,
        variant,
    )

    // The skeleton path ignores text, icon, color and onClick and installs no click handling, so a
    // loading button cannot be tapped.
    if (state == ButtonProperties.State.Skeleton) {
        ButtonSkeleton(
            modifier = modifier,
            colors = colors,
            tokens = tokens
        )
        return
    }

    ButtonWithContent(
        modifier = modifier,
        color = color,
        icon = icon,
        text = text,
        onClick = onClick,
        colors = colors,
        state = state,
        variant = variant,
        tokens = tokens,
    )
}

@Composable
private fun ButtonSkeleton(
    modifier: Modifier,
    colors: ButtonColors,
    tokens: ButtonTokens,
) {
    // Height and corner radius come from the tokens, but width comes only from the caller's
    // modifier. The shimmer is drawn over the palette's skeleton background using its skeleton
    // effect color.
    Box(
        modifier = modifier
            .height(tokens.height)
            .clip(RoundedCornerShape(tokens.radius))
            .shimmerEffect(
                colors.background(ButtonProperties.State.Skeleton),
                colors.skeletonEffect()
            )
    )
}

@Composable
private fun ButtonWithContent(
    modifier: Modifier,
    color: Color?,
    icon: ImageVector?,
    text: String?,
    onClick: () -> Unit,
    colors: ButtonColors,
    state: ButtonProperties.State,
    variant: ButtonProperties.Variant,
    tokens: ButtonTokens,
) {
    // Icon-only buttons get the icon padding. For example, icon set and text null uses
    // horizontalIconPadding, while text with or without an icon, or neither, uses
    // horizontalPadding.
    val horizontalPadding =
        if (icon != null && text == null) tokens.horizontalIconPadding
        else tokens.horizontalPadding

    // Remembered so the same source, and the press state collected from it, survive recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // The color argument is honored only for Round; every other variant takes its background from
    // the palette for the current state.
    val backgroundColor =
        if (variant == ButtonProperties.Variant.Round) color ?: colors.background(state)
        else colors.background(state)

    // Round passes its own background as the indication color, and the other variants use the
    // palette's pressed background.
    val pressedColor =
        if (variant == ButtonProperties.Variant.Round) backgroundColor
        else colors.pressedBackground()

    // Built once and attached in exactly one place: on the row for non-Round variants, or on the
    // circle in ButtonRound. When state is Disabled, enabled is false, so onClick is not invoked.
    val interactionModifier = Modifier.clickable(
        interactionSource = interactionSource,
        indication = ColorIndication(
            pressedColor
        ),
        enabled = state != ButtonProperties.State.Disabled,
        onClick = onClick,
    )

    Row(
        modifier = modifier
            .height(tokens.height)
            .clip(RoundedCornerShape(tokens.radius))
            // Round buttons get their background and click handling from ButtonRound
            .conditional(variant != ButtonProperties.Variant.Round) {
                // Applied after clip, so the background fills the rounded shape, and before
                // padding, so the click area and background include the horizontal padding.
                then(interactionModifier.background(backgroundColor))
            }.padding(horizontal = horizontalPadding),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        if (icon != null) {
            val iconComposable = @Composable {
                Image(
                    imageVector = icon,
                    modifier = Modifier.size(tokens.iconSize),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(
                        color = when (isPressed) {
                            // The pressed tint ignores state, while the unpressed tint follows it,
                            // for example a dimmer icon color when Disabled if the palette defines
                            // one.
                            true -> colors.pressedIcon()
                            false -> colors.icon(state)
                        }
                    ),
                )
            }

            // For Round, only the circle around the icon is clickable and colored. Any text is
            // drawn beside it in the row, outside the click area.
            if (variant == ButtonProperties.Variant.Round) {
                ButtonRound(
                    color = color ?: backgroundColor,
                    content = iconComposable,
                    modifier = interactionModifier,
                    tokens = tokens,
                )
            } else {
                iconComposable()
            }
        }

        // The gap appears only when both icon and text are present, so single-content buttons stay
        // centered without extra space.
        if (icon != null && text != null) {
            Spacer(
                modifier = Modifier
                    .size(tokens.gapSize)
            )
        }

        // Text uses the same pressed color as the icon, so both change together while the button
        // is held.
        text?.apply {
            Text(
                text = this,
                style = tokens.typography(),
                color = when (isPressed) {
                    true -> colors.pressedIcon()
                    false -> colors.text(state)
                }
            )
        }
    }
}

/**
 * Wraps the icon in a filled circle whose diameter is 1.5 times the token icon size; for example,
 * a 24.dp icon gives a 36.dp circle. The caller's modifier, carrying the clickable, is applied
 * after the clip, so the press indication is drawn inside the circle.
 */
@Composable
private fun ButtonRound(
    color: Color,
    content: @Composable () -> Unit,
    modifier: Modifier,
    tokens: ButtonTokens,
) {
    Box(
        modifier = Modifier
            .size(tokens.iconSize * 1.5f)
            .clip(CircleShape)
            .background(color = color, shape = CircleShape)
            .then(modifier),
        contentAlignment = Alignment.Center,
        content = {
            content()
        }
    )
}

/**
 * Preview sample showing a Large primary button with text and icon, a Disabled medium button, an
 * icon-only Ghost button, a Reaction-size button and a Small Round button.
 */
@Composable
internal fun PreviewButton() {
    // The scroll modifier follows fillMaxSize, so the column can scroll when the samples are
    // taller than the preview.
    Box(
        modifier = Modifier
            .background(PremierTheme.colorScheme.bg)
            .padding(16.dp)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Column {
            Spacer(
                modifier = Modifier
                    .size(16.dp)
            )

            Text(
                text = "Primary",
                style = PremierTheme.typography.title
            )

            Spacer(
                modifier = Modifier
                    .size(16.dp)
            )

            Button(
                text = "Text with icon",
                size = ButtonProperties.Size.Large,
                icon = previewIcon,
                variant = ButtonProperties.Variant.Primary,
                state = ButtonProperties.State.Active,
                onClick = {}
            )

            Spacer(
                modifier = Modifier
                    .size(16.dp)
            )

            Text(
                text = "Secondary",
                style = PremierTheme.typography.title
            )

            Spacer(
                modifier = Modifier
                    .size(16.dp)
            )

            // Shown under the Secondary heading, but this sample uses the Primary variant in the
            // Disabled state.
            Button(
                text = "Secondary",
                modifier = Modifier,
                variant = ButtonProperties.Variant.Primary,
                state = ButtonProperties.State.Disabled,
                size = ButtonProperties.Size.Medium,
                onClick = {}
            )

            Spacer(
                modifier = Modifier
                    .size(16.dp)
            )

            Text(
                text = "Ghost",
                style = PremierTheme.typography.title
            )

            Spacer(
                modifier = Modifier
                    .size(16.dp)
            )

            Button(
                modifier = Modifier,
                icon = previewIcon,
                variant = ButtonProperties.Variant.Ghost,
                state = ButtonProperties.State.Active,
                size = ButtonProperties.Size.Medium,
                onClick = {}
            )

            Spacer(
                modifier = Modifier
                    .size(16.dp)
            )

            Text(
                text = "Reaction",
                style = PremierTheme.typography.title
            )

            Spacer(
                modifier = Modifier
                    .size(16.dp)
            )

            Button(
                modifier = Modifier,
                text = "Like",
                icon = previewIcon,
                variant = ButtonProperties.Variant.Primary,
                state = ButtonProperties.State.Active,
                size = ButtonProperties.Size.Reaction,
                onClick = {}
            )

            Spacer(
                modifier = Modifier
                    .size(16.dp)
            )

            Text(
                text = "Round",
                style = PremierTheme.typography.title
            )

            Spacer(
                modifier = Modifier
                    .size(16.dp)
            )

            // No text is passed, so the row uses the icon padding, and only the circle responds to
            // clicks.
            Button(
                icon = previewIcon,
                variant = ButtonProperties.Variant.Round,
                state = ButtonProperties.State.Active,
                size = ButtonProperties.Size.Small,
                onClick = {}
            )
        }
    }
}
