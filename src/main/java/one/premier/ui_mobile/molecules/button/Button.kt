/*
 * Draws a clickable button as either a shimmering placeholder or a row of optional leading icon,
 * text and optional trailing icon. Both public entry points resolve size tokens and type colors
 * first, then branch on state. Pressed state comes from a MutableInteractionSource that is shared
 * between the clickable modifier and the color choice, so a press swaps the icon and text colors
 * while ColorIndication highlights the background. The two entry points differ only in how icons
 * arrive: plain vectors tinted with the button's icon color, or IconWithColor values passed
 * through resolveIconState.
 */
package one.premier.ui_mobile.molecules.button

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.layout
import one.premier.ui_core.indication.ColorIndication
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_mobile.atoms.icon_placeholder.IconWithColor
import one.premier.ui_mobile.atoms.text.Text

@Composable
fun Button(
    modifier: Modifier = Modifier,
    text: String = "",
    type: ButtonProperties.Type = ButtonProperties.Type.Primary,
    state: ButtonProperties.State = ButtonProperties.State.Default,
    size: ButtonProperties.Size = ButtonProperties.Size.M,
    iconLeadingVector: ImageVector? = null,
    iconTrailingVector: ImageVector? = null,
    onClick: () -> Unit = { },
) {
    // Tokens and colors are resolved before the state check because the skeleton needs them too.
    // Its width, height and radius come from tokens, and its shimmer color comes from colors.
    val tokens = getButtonTokens(size)
    val colors = getButtonColors(type)

    // Skeleton returns early, so text, icons and onClick are ignored in that state and no click
    // handler is attached.
    if (state == ButtonProperties.State.Skeleton) {
        ButtonSkeleton(modifier, tokens, colors)
        return
    }

    ButtonWithContent(
        modifier = modifier,
        text = text,
        type = type,
        state = state,
        iconLeadingVector = iconLeadingVector,
        iconTrailingVector = iconTrailingVector,
        tokens = tokens,
        colors = colors,
        onClick = onClick
    )
}

/**
 * Follows the same flow as Button, except that each icon is an IconWithColor whose own color
 * travels with it into ButtonWithContent2.
 */
@Composable
fun Button2(
    modifier: Modifier = Modifier,
    text: String = "",
    type: ButtonProperties.Type = ButtonProperties.Type.Primary,
    state: ButtonProperties.State = ButtonProperties.State.Default,
    size: ButtonProperties.Size = ButtonProperties.Size.M,
    iconLeadingWithColor: IconWithColor? = null,
    iconTrailingWithColor: IconWithColor? = null,
    onClick: () -> Unit = { },
) {
    val tokens = getButtonTokens(size)
    val colors = getButtonColors(type)

    if (state == ButtonProperties.State.Skeleton) {
        ButtonSkeleton(modifier, tokens, colors)
        return
    }

    ButtonWithContent2(
        modifier = modifier,
        text = text,
        type = type,
        state = state,
        iconLeadingWithColor = iconLeadingWithColor,
        iconTrailingWithColor = iconTrailingWithColor,
        tokens = tokens,
        colors = colors,
        onClick = onClick,
    )
}

/**
 * Draws a box sized skeletonWidth by the button height, with the button's corner radius. Clip
 * comes before shimmerEffect, so the shimmer stays inside the rounded shape, and its color is the
 * background color for the Skeleton state.
 */
@Composable
private fun ButtonSkeleton(
    modifier: Modifier,
    tokens: ButtonTokens,
    colors: ButtonColors
) {
    Box(
        modifier = modifier
            .size(width = tokens.skeletonWidth, height = tokens.height)
            .clip(RoundedCornerShape(tokens.radius))
            .shimmerEffect(
                shimmerEffect = rememberShimmerEffect(
                    color = colors.background(ButtonProperties.State.Skeleton),
                ),
            )
    )
}

@Composable
private fun ButtonWithContent(
    modifier: Modifier,
    text: String,
    type: ButtonProperties.Type,
    state: ButtonProperties.State,
    iconLeadingVector: ImageVector?,
    iconTrailingVector: ImageVector?,
    tokens: ButtonTokens,
    colors: ButtonColors,
    onClick: () -> Unit
) {
    // The interaction source is remembered, so one instance survives recompositions. The clickable
    // modifier below emits the press interactions that isPressed observes.
    val interaction = remember { MutableInteractionSource() }
    val isPressed by interaction.collectIsPressedAsState()
    // While pressed, icon and text use the pressed colors whatever the state is. Otherwise the
    // state colors apply. A Disabled button has clickable turned off, so it never reports pressed.
    val iconColor = if (isPressed) colors.pressedIcon() else colors.icon(state)
    val textColor = if (isPressed) colors.pressedText() else colors.text(state)

    // Modifier order matters here. Clip precedes background and clickable, so both the fill and
    // the press highlight stay inside the rounded corners. Padding comes last, so the clickable
    // area includes it. spacedBy puts gapSize between children and centers them when the row is
    // wider than its content.
    Row(
        modifier = modifier
            .height(tokens.height)
            .clip(RoundedCornerShape(tokens.radius))
            .background(colors.background(state))
            .clickable(
                interactionSource = interaction,
                indication = ColorIndication(
                    highlightColor = colors.pressedBackground()
                ),
                enabled = state != ButtonProperties.State.Disabled,
                onClick = onClick
            )
            .padding(tokens.padding(type)),
        horizontalArrangement = Arrangement.spacedBy(tokens.gapSize, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        iconLeadingVector?.let {
            IconPlaceholder(
                size = tokens.iconSize,
                icon = iconLeadingVector,
                colorFilter = ColorFilter.tint(iconColor)
            )
        }

        Text(
            text = text,
            color = textColor,
            style = tokens.typography(),
            maxLines = tokens.textMaxLines()
        )

        // The trailing icon reports its measured size unchanged but is placed textBottomPadding
        // lower. The row's height and spacing therefore stay the same while only the drawing
        // shifts. For example, 2.dp at density 2 moves it 4 px down.
        iconTrailingVector?.let {
            IconPlaceholder(
                modifier = Modifier.layout { measurable, constraints ->
                    val placeable = measurable.measure(constraints)
                    layout(
                        width = placeable.width,
                        height = placeable.height
                    ) {
                        placeable.place(
                            x = 0,
                            y = tokens.textBottomPadding.roundToPx()
                        )
                    }
                },
                size = tokens.iconSize,
                icon = iconTrailingVector,
                colorFilter = ColorFilter.tint(iconColor)
            )
        }
    }
}

@Composable
internal fun ButtonWithContent2(
    modifier: Modifier,
    text: String,
    type: ButtonProperties.Type,
    state: ButtonProperties.State,
    iconLeadingWithColor: IconWithColor?,
    iconTrailingWithColor: IconWithColor?,
    tokens: ButtonTokens,
    colors: ButtonColors,
    onClick: () -> Unit
) {
    // Press tracking works as in ButtonWithContent. Here iconColor is not applied directly but is
    // handed to resolveIconState along with each icon's own color.
    val interaction = remember { MutableInteractionSource() }
    val isPressed by interaction.collectIsPressedAsState()
    val iconColor = if (isPressed) colors.pressedIcon() else colors.icon(state)
    val textColor = if (isPressed) colors.pressedText() else colors.text(state)

    Row(
        modifier = modifier
            .height(tokens.height)
            .clip(RoundedCornerShape(tokens.radius))
            .background(colors.background(state))
            .clickable(
                interactionSource = interaction,
                indication = ColorIndication(
                    highlightColor = colors.pressedBackground()
                ),
                enabled = state != ButtonProperties.State.Disabled,
                onClick = onClick
            )
            .padding(tokens.padding(type)),
        horizontalArrangement = Arrangement.spacedBy(tokens.gapSize, Alignment.CenterHorizontally),
        verticalAlignment = Alignment.CenterVertically
    ) {
        iconLeadingWithColor?.let {
            // resolveIconState returns a pair that supplies both the vector to draw and its color
            // filter.
            val (vector, colorFilter) = resolveIconState(iconLeadingWithColor.icon, iconLeadingWithColor.color, iconColor)
            IconPlaceholder(size = tokens.iconSize, icon = vector, colorFilter = colorFilter)
        }

        Text(
            text = text,
            color = textColor,
            style = tokens.typography(),
            maxLines = tokens.textMaxLines()
        )

        // Unlike ButtonWithContent, the trailing icon gets no downward offset, so it is centered
        // vertically like the leading one.
        iconTrailingWithColor?.let {
            val (vector, colorFilter) = resolveIconState(iconTrailingWithColor.icon, iconTrailingWithColor.color, iconColor)
            IconPlaceholder(size = tokens.iconSize, icon = vector, colorFilter = colorFilter)
        }
    }
}
