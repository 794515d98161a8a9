/*
 * Draws a design-system button with Compose. Button looks up size tokens and a color set, then
 * draws one of two things. In the Skeleton state it draws a shimmering placeholder. In every other
 * state it draws a clickable row with an optional icon and optional text. Within that row, one
 * remembered interaction source drives both the click indication and the pressed tint of the icon
 * and text. The preview stacks four sample buttons in a scrolling column.
 */
package one.premier.ui_lib.widgets.button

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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import one.premier.ui_lib.preview.previewIcon
import one.premier.ui_lib.theme.PremierTheme
import one.premier.ui_lib.widgets.ColorIndication
import one.premier.ui_lib.widgets.Text
import one.premier.ui_lib.widgets.shimmerEffect

@Composable
fun Button(
    modifier: Modifier = Modifier,
    text: String? = null,
    variant: ButtonProperties.Variant = ButtonProperties.Variant.Primary,
    state: ButtonProperties.State = ButtonProperties.State.Active,
    size: ButtonProperties.Size = ButtonProperties.Size.Medium,
    icon: ImageVector? = null,
    onClick: () -> Unit = {},
) {
    val tokens = getButtonTokens(size)
    // The color set depends on the variant and on one flag, which is true only when the size is
    // Reaction.
    val colors = getButtonColors(size == ButtonProperties.Size.Reaction, variant)

    // A Skeleton button draws only the placeholder, so text, icon and onClick are ignored in that
    // state.
    if (state == ButtonProperties.State.Skeleton) {
        ButtonSkeleton(modifier, colors, tokens)
    } else {
        ButtonWithContent(modifier, icon, text, onClick, colors, state, tokens)
    }
}

/**
 * Uses the same height and corner radius as the content button, so switching to or from Skeleton
 * keeps the shape. It has no children, so its width comes from the caller's modifier.
 */
@Composable
private fun ButtonSkeleton(
    modifier: Modifier,
    colors: ButtonColors,
    tokens: ButtonTokens
) {
    Box(
        modifier = modifier
            .height(tokens.height)
            .clip(RoundedCornerShape(tokens.radius))
            .shimmerEffect(
                background = colors.background(
                    state = ButtonProperties.State.Skeleton
                ),
                effect = colors.skeletonEffect(),
            )
    )
}

@Composable
private fun ButtonWithContent(
    modifier: Modifier,
    icon: ImageVector?,
    text: String?,
    onClick: () -> Unit,
    colors: ButtonColors,
    state: ButtonProperties.State,
    tokens: ButtonTokens,
) {
    // Only an icon-only button uses the icon padding. For example, an icon with null text gets
    // horizontalIconPadding, while text alone or icon plus text gets horizontalPadding.
    val horizontalPadding =
        if (icon != null && text == null) tokens.horizontalIconPadding else tokens.horizontalPadding

    // This is remembered so the same source survives recomposition. The clickable writes presses
    // into it and the tint logic below reads them back.
    val interactionSource = remember { MutableInteractionSource() }
    // This is true while the button is held down, and it recomposes the content with the pressed
    // colors.
    val pressed = interactionSource.collectIsPressedAsState()

    Row(
        modifier = modifier
            .height(tokens.height)
            .clip(RoundedCornerShape(tokens.radius))
            .background(colors.background(state))
            .clickable(
                interactionSource = interactionSource,
                indication = ColorIndication(colors.pressedBackground(), null),
                enabled = state != ButtonProperties.State.Disabled,
                onClick = onClick
            )
            .padding(horizontal = horizontalPadding, vertical = 0.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon != null) {
            Image(
                imageVector = icon,
                contentDescription = "",
                modifier = Modifier.size(tokens.iconSize),
                colorFilter = ColorFilter.tint(
                    if (pressed.value) colors.pressedIcon() else colors.icon(state)
                )
            )
        }

        // The gap is added only when both an icon and text are present.
        if (icon != null && text != null) {
            Spacer(modifier = Modifier.size(tokens.gapSize))
        }

        if (text != null) {
            Text(
                text = text,
                color = if (pressed.value) colors.pressedIcon() else colors.text(state),
                style = tokens.typography(),
            )
        }

    }
}

@Composable
@Preview
internal fun PreviewButton() {
    val defaultPadding = 16.dp
    // This one 16 dp square is reused for every spacer between the samples.
    val modifier = Modifier.size(defaultPadding)
    Box(
        modifier = Modifier
            .background(PremierTheme.colorScheme.bg)
            .padding(defaultPadding)
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
    ) {
        Column {
            Spacer(modifier)
            Text("Primary", style = PremierTheme.typography.title)
            Spacer(modifier)
            Button(
                text = "Text with icon",
                variant = ButtonProperties.Variant.Primary,
                state = ButtonProperties.State.Active,
                size = ButtonProperties.Size.Large,
                icon = previewIcon,
                onClick = {}
            )
            Spacer(modifier)
            Text("Secondary", style = PremierTheme.typography.title)
            Spacer(modifier)
            Button(
                text = "Secondary",
                variant = ButtonProperties.Variant.Primary,
                state = ButtonProperties.State.Disabled,
                size = ButtonProperties.Size.Medium,
                icon = null,
                onClick = {}
            )
            Spacer(modifier)
            Text("Ghost", style = PremierTheme.typography.title)
            Spacer(modifier)
            // With no text this sample is icon-only, so it gets horizontalIconPadding.
            Button(
                variant = ButtonProperties.Variant.Ghost,
                state = ButtonProperties.State.Active,
                size = ButtonProperties.Size.Medium,
                icon = previewIcon,
                onClick = {}
            )
            Spacer(modifier)
            Text("Reaction", style = PremierTheme.typography.title)
            Spacer(modifier)
            // The Reaction size selects the Reaction color set through the flag passed to
            // getButtonColors.
            Button(
                text = "Like",
                variant = ButtonProperties.Variant.Primary,
                state = ButtonProperties.State.Active,
                size = ButtonProperties.Size.Reaction,
                icon = previewIcon,
                onClick = {}
            )
        }
    }
}
