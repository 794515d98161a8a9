/*
 * Draws a list cell in Compose: the public entry point shows a shimmering placeholder when the
 * state is Skeleton, and otherwise builds a row. The row holds an optional leading icon, then the
 * title, indicator and caption text, then a trailing control chosen by the cell type. Sizes, radii
 * and colors come from CellTokens and CellColors, keyed by state and type. So a single state value
 * drives text tint, icon tint, switcher state and whether the row takes clicks. Background-type
 * cells also get an image layer and a translucent white stroke.
 */
package one.premier.ui_mobile.molecules.cell

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector

import one.premier.composeatomic.modifiers.conditional
import one.premier.composeatomic.modifiers.conditionalComposable
import one.premier.icons.arrows.IconsArrows
import one.premier.icons.arrows.chevronRight
import one.premier.icons.general.IconsGeneral
import one.premier.icons.general.check.check
import one.premier.icons.general.plus.plus
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.indication.ColorIndication
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_mobile.atoms.icon_placeholder.IconPlaceholderProperties
import one.premier.ui_mobile.atoms.switcher.Switcher
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.indicator.Indicator
import one.premier.ui_mobile.molecules.indicator.IndicatorProperties

@Composable
public fun Cell(
    title: String? = null,
    caption: String? = null,
    type: CellProperties.Type? = null,
    state: CellProperties.State = CellProperties.State.Default,
    icon: ImageVector? = null,
    onClick: () -> Unit = {},
) {
    // Skeleton replaces the whole content, so title, caption, type, icon and onClick are all
    // ignored in that branch.
    if (state == CellProperties.State.Skeleton) {
        skeletonCell()
    } else {
        baseCell(title, caption, state, type, icon, onClick)
    }
}

@Composable
private fun skeletonCell() {
    // The shimmer uses the skeleton color and is applied to a full-width spacer of fixed height,
    // clipped to corners of Padding.x4.
    val shimmerEffect = rememberShimmerEffect(CellColors.skeletonColor())
    Spacer(
        Modifier
            .fillMaxWidth()
            .height(CellTokens.SKELETON_HEIGHT)
            .clip(RoundedCornerShape(Padding.x4))
            .shimmerEffect(shimmerEffect)
    )
}

@Composable
private fun baseCell(
    title: String?,
    caption: String?,
    state: CellProperties.State,
    type: CellProperties.Type?,
    icon: ImageVector?,
    onClick: () -> Unit,
) {
    // Remembered so the same interaction source feeds the clickable and its ColorIndication across
    // recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    val cornerRadius = CellTokens.cornerRadius(type)
    // Height depends on both the caption and the type, so the same type can yield different
    // heights with and without a caption.
    val height = CellTokens.height(caption, type)

    val isBackgroundType = type is CellProperties.Type.Background

    // Modifier order matters: clipping comes before the background image and the clickable, which
    // keeps both the image and the press indication inside the rounded shape. The stroke is
    // applied last.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(height)
            .clip(RoundedCornerShape(cornerRadius))
            .conditionalComposable(isBackgroundType) { image(state) }
            .clickable(
                interactionSource = interactionSource,
                indication = ColorIndication(CellColors.indicationColor(type)),
                enabled = state == CellProperties.State.Default && type !is CellProperties.Type.Switcher,
                onClick = onClick
            )
            .conditional(isBackgroundType) { clipStroke(CellTokens.BACKGROUND_STROKE_WIDTH, Color.White.copy(alpha = 0.25f)) },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        if (icon != null) {
            cellIcon(icon, state, type)
            Spacer(Modifier.width(Padding.x4))
        }

        // Weight 1f gives the text area all remaining width, which pushes the trailing control to
        // the row's end.
        Row(
            modifier = Modifier.weight(1f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            textContent(
                title = title,
                state = state,
                indicatorText = (type as? CellProperties.Type.Arrow)?.indicatorText,
                caption = caption
            )

            if (type is CellProperties.Type.Background) {
                type.iconRight?.let { iconRight ->
                    if (!title.isNullOrEmpty()) {
                        Spacer(Modifier.width(Padding.x4))
                    }
                    cellIcon(iconRight, state, type)
                }
            }
        }

        Spacer(Modifier.width(CellTokens.SPACER_AFTER_TEXT))

        when (type) {
            is CellProperties.Type.Check -> {
                // An unselected Check cell draws nothing here; only the fixed spacer before this
                // block remains.
                if (type.isSelected.value) {
                    IconPlaceholder(
                        icon = IconsGeneral.check,
                        size = IconPlaceholderProperties.Size.DP24,
                        colorFilter = ColorFilter.tint(CellColors.iconCheckColor(state)),
                    )
                }
            }

            is CellProperties.Type.Arrow -> {
                IconPlaceholder(
                    icon = IconsArrows.chevronRight,
                    size = IconPlaceholderProperties.Size.DP24,
                    colorFilter = ColorFilter.tint(CellColors.iconArrowColor(state)),
                )
            }

            is CellProperties.Type.Switcher -> {
                val switcherState = CellTokens.switcherState(state)
                Switcher(
                    isSelected = type.isSelected.value,
                    state = switcherState,
                    onChange = remember(onClick) { { _: Boolean -> onClick() } },
                )
            }

            else -> if (isBackgroundType) {
                IconPlaceholder(
                    icon = IconsGeneral.plus,
                    size = IconPlaceholderProperties.Size.DP24,
                    colorFilter = ColorFilter.tint(CellColors.iconPlusColor(state)),
                )
            }
        }
    }
}

@Composable
private fun cellIcon(icon: ImageVector, state: CellProperties.State, type: CellProperties.Type?) {
    IconPlaceholder(
        icon = icon,
        size = IconPlaceholderProperties.Size.DP24,
        colorFilter = if (type is CellProperties.Type.Background && state == CellProperties.State.Default) {
            null
        } else {
            ColorFilter.tint(CellColors.iconColor(state))
        },
    )
}

@Composable
private fun textContent(title: String?, state: CellProperties.State, indicatorText: String?, caption: String?) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            title?.let {
                Text(
                    text = it,
                    color = CellColors.bodyTextColor(state),
                    maxLines = 1,
                    style = CellTokens.bodyTextStyle(),
                    modifier = Modifier.weight(0.85f, fill = false)
                )
            }

            indicatorText?.let {
                Spacer(Modifier.width(Padding.x4))
                Indicator(
                    properties = CellTokens.indicatorPropertiesColor(state),
                    size = IndicatorProperties.State.Default,
                    text = indicatorText,
                )
            }
        }

        // The caption sits below the title row and is limited to one line, with its color chosen
        // by state.
        caption?.let {
            Text(
                text = it,
                color = CellColors.captionTextColor(state),
                maxLines = 1,
                style = CellTokens.captionTextStyle()
            )
        }
    }
}
