/*
 * Draws a single-line tag for TV focus navigation: a rounded pill with an optional leading icon, a
 * text label and a trailing close icon shown when the tag is selected. ButtonTag picks between a
 * shimmering skeleton placeholder and the real tag, and passes the shared ButtonTagColors and
 * ButtonTagTokens down to both. In the real tag, one interaction source feeds both the clickable
 * and the focus and press flags, and those flags drive scaling, background, icon and text colors
 * on each recomposition.
 */
package one.premier.ui_tv.molecules.buttontag

import androidx.compose.animation.animateContentSize
import androidx.compose.animation.core.Spring
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import one.premier.Icons
import one.premier.icons.general.General
import one.premier.icons.general.x.XClose
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.indication.ColorIndication
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_tv.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_tv.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_tv.atoms.text.Text
import one.premier.ui_tv.modifiers.scaleOnCondition

@Composable
fun ButtonTag(
    text: String? = "",
    state: ButtonTagProperties.State? = ButtonTagProperties.State.Default,
    leadingIcon: ImageVector? = null,
    isSelected: Boolean? = null,
    onClick: () -> Unit = {}
) {
    val colors = ButtonTagColors
    val tokens = ButtonTagTokens

    // Skeleton is checked first, so the color lookups below never see that state from this path. A
    // null state is not Skeleton and fails the non-null assertion on the next call.
    if (state == ButtonTagProperties.State.Skeleton) {
        Skeleton(colors, tokens)
    } else {
        ButtonTagImpl(
            text = text,
            state = state!!,
            isSelected = isSelected,
            leadingIcon = leadingIcon,
            onClick = onClick,
            colors = colors,
            tokens = tokens,
        )
    }
}

@Composable
internal fun ButtonTagImpl(
    text: String?,
    state: ButtonTagProperties.State,
    isSelected: Boolean?,
    leadingIcon: ImageVector?,
    onClick: () -> Unit,
    colors: ButtonTagColors,
    tokens: ButtonTagTokens,
) {
    // The default isSelected of null is accepted by ButtonTag but rejected here with an
    // IllegalStateException, so every non-skeleton tag must pass it. After this check isSelected
    // is smart-cast to Boolean for the trailing icon below.
    checkNotNull(isSelected) { tokens.IS_SELECTED_NULL_ERROR }

    // remember keeps the same source across recompositions, so the focus and press flags keep
    // tracking the interactions that clickable reports into it.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val isFocused by interactionSource.collectIsFocusedAsState()
    // Focus without a press gives the 1.1 scale, and a press while focused drops it.
    val isBorderVisible = isFocused && !isPressed

    // Scaled up while focused and not pressed
    val modifier = Modifier
        .scaleOnCondition(isBorderVisible, 1.1f)
        .height(tokens.HEIGHT)
        .clip(RoundedCornerShape(Rounding.s))
        .background(
            color = colors.backgroundColor(selected = isFocused, state = state),
        )
        .clickable(
            interactionSource = interactionSource,
            indication = ColorIndication(colors.pressedColor()),
            enabled = state == ButtonTagProperties.State.Default,
            onClick = onClick,
        )

    // Padding is chained after clip and background, so it insets the content inside the colored
    // pill. The spring lets width changes, such as the close icon appearing, grow or shrink with a
    // slight bounce.
    val contentModifier = modifier.padding(
        horizontal = Padding.x6,
    ).animateContentSize(
        animationSpec = spring(
            dampingRatio = Spring.DampingRatioLowBouncy,
            stiffness = Spring.StiffnessMediumLow,
        )
    )

    Row(
        modifier = contentModifier,
        horizontalArrangement = Arrangement.spacedBy(Padding.x3),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        leadingIcon?.let {
            IconPlaceholder(
                size = IconPlaceholderProperties.Size.DP16,
                icon = it,
                colorFilter = ColorFilter.tint(
                    color = colors.iconColor(
                        pressed = isFocused,
                        selected = isPressed,
                        state = state
                    )
                ),
            )
        }

        Text(
            text = text.orEmpty(),
            color = colors.textColor(
                pressed = isFocused,
                selected = isPressed,
                state = state
            ),
            maxLines = 1,
            style = tokens.typography(),
        )
        // A selected tag gets a trailing close icon tinted like the leading icon.
        if (isSelected) {
            IconPlaceholder(
                IconPlaceholderProperties.Size.DP16,
                Icons.General.XClose,
                colorFilter = ColorFilter.tint(
                    color = colors.iconColor(
                        pressed = isFocused,
                        selected = isPressed,
                        state = state
                    )
                ),
            )
        }
    }
}

@Composable
internal fun Skeleton(colors: ButtonTagColors, tokens: ButtonTagTokens) {
    // requiredSize fixes width and height regardless of incoming constraints, and the same corner
    // rounding as the real tag keeps the placeholder's outline matching.
    Box(
        modifier = Modifier
            .requiredSize(
                width = tokens.SKELETON_WIDTH,
                height = tokens.HEIGHT,
            ).clip(RoundedCornerShape(Rounding.s))
            .shimmerEffect(rememberShimmerEffect(colors.shimmerColor()))
    )
}
