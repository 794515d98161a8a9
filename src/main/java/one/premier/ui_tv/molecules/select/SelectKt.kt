/*
 * Draws a fixed-size TV select control: a label, an optional description line and a chevron-down
 * icon, or a shimmer placeholder while loading. Select picks the placeholder for the Skeleton
 * state and SelectImpl for every other state. SelectImpl keeps one interaction source, and its
 * focused and pressed flags drive the scaling, background, text colours and icon tint. When a
 * description is present, SelectedOptionText stacks the label and description. Sizes and
 * typography come from SelectTokens and colours from SelectColors, and both are handed down to
 * each helper.
 */
package one.premier.ui_tv.molecules.select

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter

import one.premier.Icons
import one.premier.icons.arrows.arrows
import one.premier.icons.arrows.chevronDown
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
fun Select(
    state: SelectProperties.State = SelectProperties.State.Default,
    label: String = "",
    description: String? = null,
    onClick: () -> Unit = {}
) {
    // These are passed to the helpers so that the real control and the skeleton read the same
    // sizes and colour source.
    val tokens = SelectTokens
    val colors = SelectColors

    when (state) {
        // Skeleton ignores label, description and onClick. Any other state renders the interactive
        // row.
        SelectProperties.State.Skeleton -> SelectSkeleton(tokens = tokens, colors = colors)
        else -> SelectImpl(
            state = state,
            label = label,
            description = description,
            tokens = tokens,
            colors = colors,
            onClick = onClick
        )
    }
}

@Composable
private fun SelectImpl(
    state: SelectProperties.State,
    label: String,
    description: String?,
    tokens: SelectTokens,
    colors: SelectColors,
    onClick: () -> Unit
) {
    // The source is remembered so it survives recomposition. clickable emits focus and press
    // interactions into it, and the two collected flags below recompose the row when either
    // changes.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed by interactionSource.collectIsPressedAsState()
    val isFocused by interactionSource.collectIsFocusedAsState()

    // The modifier order matters. Scaling comes first so the whole clipped background grows. Clip
    // comes before background and clickable so the fill and the press indication stay inside the
    // rounded corners. Padding comes last so it insets only the content, not the clickable area.
    Row(
        modifier = Modifier
            // scale up only while focused and not pressed
            .scaleOnCondition(
                isFocused && !isPressed,
                tokens.FOCUS_SCALE
            )
            .size(tokens.WIDTH, tokens.HEIGHT)
            .clip(RoundedCornerShape(Rounding.XS2))
            .background(colors.backgroundColor(isFocused = isFocused, state = state))
            .clickable(
                interactionSource = interactionSource,
                indication = ColorIndication(
                    colors.pressedColor()
                ),
                enabled = state == SelectProperties.State.Default,
                onClick = onClick
            )
            .padding(
                horizontal = Padding.x8
            ),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // An empty description counts the same as null, so "" falls back to the single-line label.
        // In both branches, weight 1f gives the text whatever width is left after the spacer and
        // the 24dp icon.
        if (!description.isNullOrEmpty()) {
            SelectedOptionText(
                Modifier.weight(1f),
                title = label,
                subtitle = description,
                tokens = tokens,
                colors = colors,
                focused = isFocused,
                state = state
            )
        } else {
            // In the label-only case the label is styled as a non-title, which uses control2 and
            // the isTitle = false colour.
            Text(
                modifier = Modifier.weight(1f),
                text = label,
                color = colors.selectOptionTextColor(
                    focused = isFocused,
                    isTitle = false,
                    state = state
                ),
                maxLines = 1,
                style = tokens.selectOptionTextTypography(isTitle = false)
            )
        }
        // A fixed gap keeps the text from running into the icon.
        Spacer(Modifier.width(Padding.x4))
        // isSubtitle repeats the description check from the branch above, so the icon tint follows
        // whichever layout is showing.
        IconPlaceholder(
            properties = IconPlaceholderProperties.Size.DP24,
            icon = Icons.arrows.chevronDown,
            colorFilter = ColorFilter.tint(colors.iconColor(
                isFocused = isFocused,
                isSubtitle = description.isNullOrEmpty().not(),
                state = state
            ))
        )
    }
}

/**
 * The skeleton uses the same width, height and rounding as the real control, so switching from
 * Skeleton to a loaded state does not shift the layout. It has no clickable, so it takes no clicks
 * or press indication.
 */
@Composable
private fun SelectSkeleton(tokens: SelectTokens, colors: SelectColors) {
    Box(
        modifier = Modifier
            .size(tokens.WIDTH, tokens.HEIGHT)
            .clip(RoundedCornerShape(Rounding.XS2))
            .shimmerEffect(rememberShimmerEffect(color = colors.skeletonColor()))
    )
}

/**
 * The title gets the title colour and body4 style, while the subtitle uses optionTextColor and
 * control2. Each is limited to one line, so long text is cut off rather than making the fixed 40dp
 * row taller.
 */
@Composable
private fun SelectedOptionText(
    modifier: Modifier,
    title: String,
    subtitle: String,
    tokens: SelectTokens,
    colors: SelectColors,
    focused: Boolean,
    state: SelectProperties.State
) {
    Column(
        modifier = modifier
    ) {
        Text(
            text = title,
            color = colors.selectOptionTextColor(
                focused = focused,
                isTitle = true,
                state = state
            ),
            maxLines = 1,
            style = tokens.selectOptionTextTypography(isTitle = true)
        )
        Text(
            text = subtitle,
            color = colors.optionTextColor(focused = focused, state = state),
            maxLines = 1,
            style = tokens.optionTextTypography()
        )
    }
}
