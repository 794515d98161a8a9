/*
 * Draws a tag-shaped button in Compose, either as a shimmering placeholder or as a clickable row
 * with an optional icon and text. The two public overloads differ only in taking plain or
 * annotated text. Each sends the Skeleton state to the placeholder and every other state to one
 * shared implementation, passing it a lambda that draws the text. The implementation takes sizes
 * and shape from ButtonTagTokens and picks its colors from ButtonTagColors based on press state,
 * selection flag and state.
 */
package one.premier.ui_mobile.molecules.buttontag

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.DpSize

import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.indication.ColorIndication
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_mobile.theme.PremierTheme

/**
 * In the Skeleton state, text, isSelected and onClick are ignored; only the presence of an icon
 * and the size affect the placeholder.
 */
@Composable
fun ButtonTag(
    text: String = "",
    state: ButtonTagProperties.State = ButtonTagProperties.State.Default,
    size: ButtonTagProperties.Size = ButtonTagProperties.Size.M,
    icon: ImageVector? = null,
    isSelected: Boolean? = null,
    onClick: () -> Unit = {},
) {
    val colors = ButtonTagColors
    val tokens = ButtonTagTokens
    if (state == ButtonTagProperties.State.Skeleton) {
        Skeleton(isWithIcon = icon != null, size = size, tokens = tokens)
    } else {
        // The content lambda gets its color from the implementation, so the text style is copied
        // with the color for the current press and selection state on each recomposition.
        ButtonTagImpl(
            state = state,
            size = size,
            isSelected = isSelected,
            icon = icon,
            onClick = onClick,
            colors = colors,
            tokens = tokens,
            content = { color ->
                BasicText(
                    text = text,
                    style = tokens.textStyle(size).copy(color = color),
                )
            },
        )
    }
}

/**
 * This follows the same path as the String overload; span styles inside the AnnotatedString take
 * precedence over the base color set through copy.
 */
@Composable
fun ButtonTag(
    text: AnnotatedString = AnnotatedString(""),
    state: ButtonTagProperties.State = ButtonTagProperties.State.Default,
    size: ButtonTagProperties.Size = ButtonTagProperties.Size.M,
    icon: ImageVector? = null,
    isSelected: Boolean? = null,
    onClick: () -> Unit = {},
) {
    val colors = ButtonTagColors
    val tokens = ButtonTagTokens
    if (state == ButtonTagProperties.State.Skeleton) {
        Skeleton(isWithIcon = icon != null, size = size, tokens = tokens)
    } else {
        ButtonTagImpl(
            state = state,
            size = size,
            isSelected = isSelected,
            icon = icon,
            onClick = onClick,
            colors = colors,
            tokens = tokens,
            content = { color ->
                BasicText(
                    text = text,
                    style = tokens.textStyle(size).copy(color = color),
                )
            },
        )
    }
}

@Composable
private fun ButtonTagImpl(
    state: ButtonTagProperties.State,
    size: ButtonTagProperties.Size,
    isSelected: Boolean?,
    icon: ImageVector?,
    onClick: () -> Unit,
    colors: ButtonTagColors,
    tokens: ButtonTagTokens,
    content: @Composable (Color) -> Unit,
) {
    // isSelected defaults to null in both overloads, so any non-skeleton call that omits it throws
    // IllegalStateException with the token message; the skeleton path never reaches this check.
    checkNotNull(isSelected) { tokens.IS_SELECTED_NULL_ERROR }

    // A single remembered source is shared by clickable and collectIsPressedAsState, so the same
    // press that shows the highlight also recolors the icon and text.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()

    // Clip comes before background and clickable so the fill and the press highlight stay inside
    // the rounded shape; padding is applied last, so the click area includes it; clicks are
    // enabled only in the Default state.
    Row(
        modifier = Modifier
            .height(tokens.buttonTagHeight(size))
            .clip(tokens.ROUNDED_SHAPE)
            .background(color = colors.backgroundColor(isSelected, state))
            .clickable(
                interactionSource = interactionSource,
                indication = ColorIndication(highlightColor = colors.pressedBackgroundColor(isSelected)),
                enabled = state == ButtonTagProperties.State.Default,
                onClick = onClick,
            )
            .padding(horizontal = tokens.contentHorizontalPadding(size)),
        horizontalArrangement = Arrangement.spacedBy(Padding.x4),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // With no icon there is no extra gap, because spacedBy only adds space between children
        // that exist.
        icon?.let { imageVector ->
            IconPlaceholder(
                size = tokens.iconSize(size),
                icon = imageVector,
                colorFilter = ColorFilter.tint(color = colors.iconColor(isPressed, isSelected, state)),
            )
        }
        content(colors.textColor(isPressed, isSelected, state))
    }
}

@Composable
private fun Skeleton(isWithIcon: Boolean, size: ButtonTagProperties.Size, tokens: ButtonTagTokens) {
    // Width depends only on whether an icon is present, and height follows the size token, so
    // skeletons of every size with the same icon flag have the same width.
    Spacer(
        modifier = Modifier
            .size(
                size = DpSize(
                    width = tokens.skeletonWidth(isWithIcon),
                    height = tokens.buttonTagHeight(size),
                ),
            )
            .clip(shape = tokens.ROUNDED_SHAPE)
            .shimmerEffect(rememberShimmerEffect(PremierTheme.colorScheme.bgSecondary)),
    )
}
