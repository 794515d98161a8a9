/*
 * Draws a legacy TV button in Compose whose sizes come from `size` and whose colors come from
 * `enabled`. `Button` builds the container: it reads focus from the shared interaction source and
 * uses `state` to choose the background, outline, click handling and focus rules. In the Skeleton
 * state it shows only a shimmer placeholder. `ButtonWithContent` lays out the icon, text and
 * trailing icon in a row, colored by the focus flag it receives, and `Icon` draws one tinted
 * vector at a fixed square size.
 */
package one.premier.ui_tv.legacy.button

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.Image
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.unit.Dp

import one.premier.composeatomic.modifiers.conditional
import one.premier.ui_core.indication.ColorIndication
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_tv.atoms.text.Text

@Composable
@Deprecated("По возможности используйте кнопки из ДС3.1")
fun Button(
    text: String? = null,
    leadingIcon: ImageVector? = null,
    icon: ImageVector? = null,
    trailingIcon: ImageVector? = null,
    content: ButtonProperties.Content,
    modifier: Modifier = Modifier,
    enabled: Boolean = true,
    size: ButtonProperties.Size = ButtonProperties.Size.Big,
    state: ButtonProperties.State = ButtonProperties.State.Active,
    type: ButtonProperties.Type = ButtonProperties.Type.Square,
    focusLeft: Boolean = false,
    focusRight: Boolean = true,
    function: () -> Unit = {},
    source: MutableInteractionSource = remember { MutableInteractionSource() },
    ) {
    // Tokens depend only on `size` and colors only on `enabled`, so focus and state are applied
    // later through the color functions.
    val tokens = getButtonTokens(size)
    val colors = getButtonColors(enabled)
    // The same `source` is passed to both `clickable` and `focusable`, so focus changes and
    // presses from either modifier update this value.
    val isFocused by source.collectIsFocusedAsState()
    val shape = RoundedCornerShape(tokens.cornersRadius(type))
    val selectedBorder = colors.selectedBorder()

    // This chain is built on every recomposition but is only attached when the state is not
    // Skeleton.
    val clickableModifier = Modifier
        .background(colors.background(isFocused, state))
        .conditional(!isFocused && state == ButtonProperties.State.Selected) {
            // A Selected button gets an outline only while it is unfocused; once focused, only the
            // background reflects the state.
            border(tokens.borderWidth, selectedBorder, shape)
        }
        .clickable(
            interactionSource = source,
            indication = ColorIndication(colors.pressedBackground()),
            enabled = enabled,
            onClick = function,
        )

    // `clip` comes before the attached click chain, so the background, outline and pressed
    // indication are all cut to the rounded shape.
    Box(
        modifier = modifier
            .height(tokens.height)
            .clip(shape)
            .focusProperties {
                // For example, `focusRight = true` with `state = Skeleton` gives `canFocus =
                // false`, so D-pad navigation skips placeholders.
                canFocus = focusRight && state != ButtonProperties.State.Skeleton
                // Cancelling the left move keeps focus on this button when the user presses left.
                if (focusLeft) left = FocusRequester.Cancel
            }
            .conditional(state != ButtonProperties.State.Skeleton) {
                // Skeleton buttons get no background, outline or click handler.
                then(clickableModifier)
            }
            .conditional(focusRight) {
                focusable(interactionSource = source)
            }
            .then(
                if (state == ButtonProperties.State.Skeleton) {
                    // The shimmer is seeded with the unfocused Skeleton background color.
                    Modifier.shimmerEffect(
                        rememberShimmerEffect(
                            colors.background(false, ButtonProperties.State.Skeleton),
                        ),
                    )
                } else {
                    Modifier
                }
            ),
        contentAlignment = Alignment.Center,
    ) {
        // A skeleton renders an empty box, so text and icons are never drawn under the shimmer.
        if (state != ButtonProperties.State.Skeleton) {
            // `isFocused` is passed as `enabled`, so the content colors follow focus rather than
            // the `enabled` flag.
            ButtonWithContent(
                text = text,
                leadingIcon = leadingIcon,
                icon = icon,
                trailingIcon = trailingIcon,
                content = content,
                state = state,
                type = type,
                tokens = tokens,
                colors = colors,
                enabled = isFocused
            )
        }
    }
}

/**
 * Lays out the icons and text inside a padded row; the padding depends on the content kind and
 * button type.
 */
@Composable
fun ButtonWithContent(
    text: String?,
    leadingIcon: ImageVector?,
    icon: ImageVector?,
    trailingIcon: ImageVector?,
    content: ButtonProperties.Content,
    state: ButtonProperties.State,
    type: ButtonProperties.Type,
    tokens: ButtonTokens,
    colors: ButtonColors,
    enabled: Boolean
) {
    Row(
        modifier = Modifier
            .padding(horizontal = tokens.horizontalPadding(content, type)),
        horizontalArrangement = Arrangement.spacedBy(tokens.gapSize),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // One tint is shared by both icons. `icon` wins over `leadingIcon`, so when both are given
        // only `icon` is drawn in the leading slot.
        val colorFilter = ColorFilter.tint(colors.icon(enabled, state == ButtonProperties.State.Selected))
        (icon ?: leadingIcon)?.let { iconContent ->
            Icon(
                icon = iconContent,
                size = tokens.iconSize,
                colorFilter = colorFilter
            )
        }
        // An icon-only button shows neither text nor trailing icon
        if (content == ButtonProperties.Content.Icon) return

        // A null text draws nothing, and the remaining items keep their `gapSize` spacing.
        text?.let { textContent ->
            Text(
                text = textContent,
                color = colors.text(enabled, state == ButtonProperties.State.Selected),
                style = tokens.typography(),
            )
        }

        // The trailing icon reuses the leading icon's tint, so both change color together on focus
        // or selection.
        trailingIcon?.let { iconContent ->
            Icon(
                icon = iconContent,
                size = tokens.iconSize,
                colorFilter = colorFilter
            )
        }
    }
}

/**
 * Draws a vector image sized as a `size` by `size` square and tinted with the given filter.
 */
@Composable
fun Icon(
    icon: ImageVector,
    size: Dp,
    colorFilter: ColorFilter
) {
    Image(
        imageVector = icon,
        contentDescription = "",
        modifier = Modifier.size(size),
        colorFilter = colorFilter,
    )
}
