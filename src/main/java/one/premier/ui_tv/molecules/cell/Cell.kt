/*
 * Draws a TV list cell: either a focusable, clickable row of an optional leading icon, title and
 * caption and a type-specific trailing element, or a shimmering block of the same size while the
 * state is Skeleton. Cell chooses between the two paths. CellImpl owns one interaction source
 * whose focus and press flags drive scaling and background color. It then lays out CellBody for
 * the texts and CellTail for the end slot. Colors and sizes come from CellColors and CellTokens,
 * which are passed down to every piece.
 */
package one.premier.ui_tv.molecules.cell

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import one.premier.icons.arrows.IconsArrows
import one.premier.icons.arrows.chevronRight
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.check.Check
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.indication.ColorIndication
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_tv.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_tv.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_tv.atoms.switcher.Switcher
import one.premier.ui_tv.atoms.switcher.SwitcherProperties
import one.premier.ui_tv.atoms.text.Text
import one.premier.ui_tv.modifiers.scaleOnCondition

@Composable
fun Cell(
    title: String? = null,
    caption: String? = null,
    type: CellProperties.Type? = null,
    state: CellProperties.State = CellProperties.State.Default,
    icon: ImageVector? = null,
    onClick: () -> Unit = {}
) {
    // The Skeleton branch ignores title, caption, type, icon and onClick and shows only the
    // placeholder.
    if (state == CellProperties.State.Skeleton) {
        val colors = CellColors
        val tokens = CellTokens
        CellSkeleton(colors, tokens)
    } else {
        CellImpl(
            state,
            type,
            CellColors,
            CellTokens,
            title,
            caption,
            icon,
            onClick
        )
    }
}

@Composable
private fun CellImpl(
    state: CellProperties.State,
    type: CellProperties.Type?,
    colors: CellColors,
    tokens: CellTokens,
    title: String?,
    caption: String?,
    icon: ImageVector?,
    onClick: () -> Unit
) {

    // remember keeps the same source across recompositions, and clickable reports into it, so
    // isFocused and isPressed describe this row.
    val interactionSource = remember { MutableInteractionSource() }
    val isFocused by interactionSource.collectIsFocusedAsState()
    val isPressed by interactionSource.collectIsPressedAsState()

    // Scale comes first so the whole clipped card grows, and clip precedes background so the fill
    // gets rounded corners. Padding comes last, so it sits inside the clickable area. When the
    // cell is focused and not pressed it scales to 1.1; pressing while focused drops the scale
    // back, which gives press feedback. Clicks are enabled only in the Default state, so other
    // states still render but ignore clicks.
    val rowModifier = Modifier
        .scaleOnCondition(
            condition = isFocused && !isPressed,
            newScale = 1.1f,
        )
        .width(tokens.WIDTH_CELL)
        .heightIn(min = tokens.MIN_HEIGHT_CELL)
        .clip(RoundedCornerShape(Rounding.XS2))
        .background(colors.backgroundColor(type, isFocused))
        .clickable(
            interactionSource = interactionSource,
            indication = ColorIndication(colors.pressedBackgroundColor()),
            enabled = state == CellProperties.State.Default,
            onClick = onClick
        )
        .padding(Padding.x6)

    Row(
        modifier = rowModifier,
        horizontalArrangement = Arrangement.spacedBy(Padding.x4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The leading icon is tinted by both state and type, unlike the body and tail icons.
        if (icon != null) {
            IconPlaceholder(
                size = IconPlaceholderProperties.Size.DP24,
                icon = icon,
                colorFilter = colors.iconColor(state, type),
            )
        }
        // weight(1f) lets the body take the remaining width, which pushes the tail to the row's
        // end. Only a Background type supplies an icon here, its paySystem; for any other type the
        // cast yields null and no body icon is drawn.
        CellBody(
            modifier = Modifier
                .weight(1f),
            state = state,
            colors = colors,
            tokens = tokens,
            title = title,
            caption = caption,
            icon = (type as? CellProperties.Type.Background)?.paySystem
        )
        CellTail(state, type, tokens, colors)
    }
}

@Composable
private fun CellBody(
    modifier: Modifier,
    state: CellProperties.State,
    colors: CellColors,
    tokens: CellTokens,
    title: String?,
    caption: String?,
    icon: ImageVector?,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.spacedBy(Padding.x4),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The text column is skipped only when both strings are null or empty. If the title is
        // empty and the caption is not, the title is still passed to Text as an empty string,
        // because the let below checks only for null.
        if (!title.isNullOrEmpty() || !caption.isNullOrEmpty()) {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                title?.let {
                    Text(
                        text = it,
                        color = colors.bodyTextColor(state),
                        maxLines = 1,
                        style = tokens.bodyTextStyle(),
                    )
                }
                caption?.let {
                    Text(
                        text = it,
                        color = colors.captionTextColor(state),
                        maxLines = 1,
                        style = tokens.captionTextStyle(),
                    )
                }
            }
        }

        // Here, after the texts, goes the Background type's paySystem icon.
        if (icon != null) {
            IconPlaceholder(
                size = IconPlaceholderProperties.Size.DP24,
                icon = icon,
                colorFilter = colors.backgroundTypeIconColor(state),
            )
        }
    }
}

@Composable
private fun CellSkeleton(
    colors: CellColors,
    tokens: CellTokens
) {
    // Uses a fixed height equal to the real cell's minimum height, so the placeholder matches a
    // one-line cell's footprint.
    Spacer(
        modifier = Modifier
            .width(tokens.WIDTH_CELL)
            .height(tokens.MIN_HEIGHT_CELL)
            .clip(RoundedCornerShape(Rounding.XS2))
            .shimmerEffect(rememberShimmerEffect(colors.shimmerBg()))
    )
}

@Composable
private fun CellTail(
    state: CellProperties.State,
    type: CellProperties.Type?,
    tokens: CellTokens,
    colors: CellColors
) {
    // Arrow is matched by equality and the other types by is checks. A null type, or any unmatched
    // type, falls to else and draws no tail.
    when (type) {
        CellProperties.Type.Arrow -> IconPlaceholder(
            size = IconPlaceholderProperties.Size.DP24,
            icon = IconsArrows.chevronRight,
            colorFilter = ColorFilter.tint(colors.arrowIconColor(state))
        )

        is CellProperties.Type.Check -> {
            // The check is drawn only when selected; otherwise nothing is drawn and the body keeps
            // the freed width.
            if (type.isSelected.value) {
                IconPlaceholder(
                    size = IconPlaceholderProperties.Size.DP24,
                    icon = IconsGeneral.Check,
                    colorFilter = ColorFilter.tint(colors.checkIconColor(state)),
                )
            }
        }
        is CellProperties.Type.Switcher -> {
            // The cell state is mapped to a switcher state through tokens, so a non-Default cell
            // passes its look on to the switcher.
            val switcherState = tokens.switcherState(state)
            Switcher(
                selected = type.isSelected.value,
                state = switcherState
            )
        }
        is CellProperties.Type.Background -> {
            // iconRight is optional; when it is null, a Background cell has no tail.
            type.iconRight?.let {
                IconPlaceholder(
                    size = IconPlaceholderProperties.Size.DP24,
                    icon = it,
                    colorFilter = colors.backgroundTypeIconColor(state),
                )
            }
        }

        else -> {}
    }
}
