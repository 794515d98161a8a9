/*
 * Draws a fixed-width tile button with a round icon container and a two-line label, or a
 * shimmering placeholder of the same width while loading. The public entry point picks the
 * placeholder or the real button from the state. The real button creates one interaction source
 * and shares it between clicking, scaling, the press highlight and colour selection. Focus and
 * press state come from that source, and CellButtonColors turns them into colours.
 */
package one.premier.ui_tv.molecules.cellbutton

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.collectIsFocusedAsState
import androidx.compose.foundation.interaction.collectIsPressedAsState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter

import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_core.atoms.rounded
import one.premier.ui_core.indication.ColorIndication
import one.premier.ui_core.shimmer.rememberShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect
import one.premier.ui_tv.atoms.icon_placeholder.IconPlaceholder
import one.premier.ui_tv.atoms.text.Text
import one.premier.ui_tv.modifiers.scaleOnCondition

/**
 * Passes the shared token and colour objects down to whichever variant the state selects.
 */
@Composable
fun CellButton(
    modifier: Modifier = Modifier,
    state: CellButtonProperties.State = CellButtonProperties.State.Default,
    onClick: () -> Unit = {},
) {
    val t = CellButtonTokens
    val c = CellButtonColors

    // In the Skeleton state the button has no click handling at all, so onClick is never used.
    if (state == CellButtonProperties.State.Skeleton) {
        CellButtonSkeleton(modifier, t, c)
    } else {
        CellButtonImpl(modifier, state, onClick, t, c)
    }
}

@Composable
private fun CellButtonImpl(
    modifier: Modifier,
    state: CellButtonProperties.State,
    onClick: () -> Unit,
    t: CellButtonTokens,
    c: CellButtonColors,
) {
    // remember keeps the same source across recompositions. Without it, the collected press and
    // focus states would reset on every recomposition.
    val interactionSource = remember { MutableInteractionSource() }
    val isPressed = interactionSource.collectIsPressedAsState()
    val isFocused = interactionSource.collectIsFocusedAsState()

    Column(
        modifier = Modifier
            .sizeIn(
                minWidth = t.CELL_BUTTON_WIDTH,
                maxWidth = t.CELL_BUTTON_WIDTH,
                minHeight = t.CELL_BUTTON_MIN_HEIGHT,
            )
            .then(modifier)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                enabled = state != CellButtonProperties.State.Disabled,
                onClick = onClick,
            )
            .padding(horizontal = Padding.x6),
        verticalArrangement = Arrangement.spacedBy(Padding.x6, Alignment.CenterVertically),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Box(
            contentAlignment = Alignment.TopStart,
            modifier = Modifier
                .scaleOnCondition(
                    condition = isFocused.value && !isPressed.value,
                    scale = 1.1f
                )
                .size(t.CELL_BUTTON_ICON_CONTAINER_SIZE)
                .clip(CircleShape)
                .background(c.iconContainerBgColor(state, isFocused))
                .indication(
                    interactionSource = interactionSource,
                    indication = ColorIndication(highlightColor = c.iconContainerPressedColor()) ,
                ),
        ) {
            IconPlaceholder(
                painter = t.CELL_BUTTON_ICON,
                modifier = Modifier.align(Alignment.Center),
                size = t.ICON_SIZE,
                colorFilter = ColorFilter.tint(color = c.iconColor(state, isPressed, isFocused)),
            )
        }

        Text(
            text = "Смотреть все",
            style = t.cellButtonTextTypography(),
            color = c.textColor(state),
            maxLines = 2,
        )
    }
}

// ==================================== SKELETON ====================================

@Composable
private fun CellButtonSkeleton(modifier: Modifier, t: CellButtonTokens, c: CellButtonColors) {
    // The same width limits as the real button keep the layout steady when the state switches from
    // the placeholder to the real button.
    Box(
        modifier = Modifier
            .sizeIn(
                minWidth = t.CELL_BUTTON_WIDTH,
                maxWidth = t.CELL_BUTTON_WIDTH,
                minHeight = t.CELL_BUTTON_MIN_HEIGHT,
            )
            .then(modifier)
            .size(t.skeletonSize())
            .rounded(Rounding)
            .shimmerEffect(rememberShimmerEffect(c.skeletonColor())),
    )
}
