/*
 * Renders an action sheet in one of two layouts chosen by the state variant, with both feeding
 * their action list through one shared row builder that turns each list kind into full-width
 * CellButton rows. The Modal path stacks a full-screen tappable backdrop that calls onDismiss
 * under a bottom-centred surface holding a drag indicator, a heading and the actions. The Context
 * path sizes its surface to its content within token bounds and records the measured size in
 * remembered state. It then uses that width to clamp where a tinted tail image sits along the edge
 * named by the state, so the tail needs one layout pass before it can use the real width.
 */
package one.premier.ui_mobile.organisms.actionsheet

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntSize

import valvovia.roundedClip

import one.premier.icons.tooltip.IconsTooltip
import one.premier.icons.tooltip.tail
import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding
import one.premier.ui_mobile.atoms.text.Text
import one.premier.ui_mobile.molecules.cellbutton.CellButton
import one.premier.ui_mobile.molecules.cellbutton.CellButtonProperties

/**
 * Modal variant: full width, bottom positioned, with drag indicator
 * Context variant: width = content, tail pointer, anchored
 */
@Composable
fun ActionSheet(
    state: ActionSheetProperties.State,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit = {}
) {
    val colors = ActionSheetColors
    val tokens = ActionSheetTokens

    when (state) {
        is ActionSheetProperties.State.Modal -> {
            ModalActionSheet(
                modifier = modifier,
                tokens = tokens,
                colors = colors,
                state = state,
                onDismiss = onDismiss,
            )
        }

        is ActionSheetProperties.State.Context -> {
            // onDismiss is not handed to the context variant, so that layout has no backdrop and
            // no dismiss path of its own.
            ContextActionSheet(
                modifier = modifier,
                tokens = tokens,
                colors = colors,
                state = state,
            )
        }
    }
}

/**
 * The caller's modifier styles only the sheet surface, not the overlay. The overlay Box has no
 * size of its own and takes its size from the backdrop's fillMaxSize. The backdrop is declared
 * first so the surface is drawn above it.
 */
@Composable
private fun ModalActionSheet(
    modifier: Modifier,
    tokens: ActionSheetTokens,
    colors: ActionSheetColors,
    state: ActionSheetProperties.State.Modal,
    onDismiss: () -> Unit,
) {
    // Full screen overlay
    Box(
        contentAlignment = Alignment.BottomCenter
    ) {
        // Backdrop - clickable to dismiss
        Box(
            modifier = Modifier.fillMaxSize()
                .clickable(onClick = onDismiss)
        )

        // Sheet content - consumes clicks so they don't reach the backdrop
        Box(
            modifier = modifier
                .actionSheetShadow(
                    cornerRadius = tokens.SHADOW_CORNER_RADIUS,
                    shadowColor = colors.shadowColor(),
                )
                .clip(tokens.shapeMobile)
                .background(colors.bgColor())
                .clickable(interactionSource = null, indication = null, onClick = {}),
            contentAlignment = Alignment.TopStart,
        ) {
            // Scroll indicator
            Box(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = Padding.x10, bottom = Padding.x4)
                    .roundedClip(Rounding)
                    .background(colors.indicatorColor())
                    .width(tokens.INDICATOR_WIDTH)
                    .height(tokens.INDICATOR_HEIGHT)
            )

            // Heading + actions
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        start = Padding.x8,
                        end = Padding.x8,
                        top = Padding.x24,
                        bottom = Padding.x10,
                    ),
                horizontalAlignment = Alignment.Start,
                verticalArrangement = Arrangement.spacedBy(Padding.x8),
            ) {
                // The heading and the action list are spaced by Padding.x8, set on the enclosing
                // Column.
                Text(
                    text = state.heading,
                    typography = tokens.headingTypography(),
                    textAlign = TextAlign.Start,
                    color = colors.textColor(),
                )

                ModalActionSheetListContent(
                    list = state.actions,
                )
            }
        }
    }
}

/**
 * The shared rows are wrapped in their own Column so modal rows get Padding.x2 spacing, apart from
 * the context variant's CONTEXT_ACTIONS_SPACING.
 */
@Composable
private fun ModalActionSheetListContent(
    list: ActionSheetList,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth(),
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.spacedBy(Padding.x2)
    ) {
        ActionSheetListContent(list = list)
    }
}

@Composable
private fun ContextActionSheet(
    modifier: Modifier,
    tokens: ActionSheetTokens,
    colors: ActionSheetColors,
    state: ActionSheetProperties.State.Context,
) {
    // The tail tints itself with colors.bgColor() too, so it matches the surface colour.
    val backgroundColor = colors.bgColor()
    val tailSide = state.tail.side
    // Any side other than Bottom is laid out as a top tail.
    val isBottom = tailSide == ActionSheetProperties.ContextTailSide.Bottom
    val alignment = if (isBottom) Alignment.BottomStart else Alignment.TopStart
    val density = LocalDensity.current
    // The state starts at zero, so the first composition assumes CONTEXT_MIN_WIDTH. onSizeChanged
    // then stores the real size of the clamped surface, padding included. Because the size is read
    // here, a change recomposes with the true width.
    var sheetSize by remember { mutableStateOf(IntSize.Zero) }
    val sheetWidth = if (sheetSize.width == 0) {
        tokens.CONTEXT_MIN_WIDTH
    } else {
        with(density) { sheetSize.width.toDp() }
    }
    // For a worked example, take a tail 16dp wide and Rounding.m of 8dp. The minimum is then 8 + 8
    // = 16dp, and on a 200dp surface the maximum is 200 - 8 - 8 = 184dp. A requested offset of 5dp
    // becomes 16dp, and one of 300dp becomes 184dp.
    val minTailOffset = tokens.CONTEXT_TAIL_WIDTH / 2f + Rounding.m
    // maxOf keeps the upper bound at or above the lower one, because coerceIn throws when min
    // exceeds max. That can happen when a surface is narrower than twice the minimum offset.
    val maxTailOffset = maxOf(
        minTailOffset,
        sheetWidth - Rounding.m - tokens.CONTEXT_TAIL_WIDTH / 2f
    )
    // The offset is the tail's centre, measured from the surface's left edge.
    val tailOffset = state.tail.offset.coerceIn(minTailOffset, maxTailOffset)

    // Padding on the tail side reserves CONTEXT_TAIL_HEIGHT of space, since the tail is placed
    // with offset and offset does not take up layout space.
    Box(
        modifier = modifier
            .padding(
                top = if (isBottom) Padding.x0 else tokens.CONTEXT_TAIL_HEIGHT,
                bottom = if (isBottom) tokens.CONTEXT_TAIL_HEIGHT else Padding.x0,
            ),
        contentAlignment = Alignment.TopStart
    ) {
        // Context menu surface - width = content
        Column(
            modifier = Modifier
                .width(IntrinsicSize.Max)
                .widthIn(
                    min = tokens.CONTEXT_MIN_WIDTH,
                    max = tokens.CONTEXT_MAX_WIDTH,
                )
                .onSizeChanged { sheetSize = it }
                .actionSheetContextShadow(
                    shadowColor = tokens.contextShadow(),
                    cornerRadius = Rounding.XS,
                )
                .clip(RoundedCornerShape(Rounding.XS))
                .background(backgroundColor)
                .padding(
                    horizontal = tokens.CONTEXT_HORIZONTAL_PADDING,
                    vertical = tokens.CONTEXT_VERTICAL_PADDING,
                ),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.spacedBy(tokens.CONTEXT_ACTIONS_SPACING),
        ) {
            // Rows go straight into this Column, and IntrinsicSize.Max sets the width from the
            // widest row before widthIn clamps it.
            ActionSheetListContent(list = state.actions)
        }

        // Tail - offset clamped so it stays within the rounded surface
        val tailOffsetX = tailOffset - tokens.CONTEXT_TAIL_WIDTH / 2f
        // The tail is aligned to the surface's top or bottom edge inside the padded area, then
        // pushed outward by its height less the overlap. With a height of 8dp and an overlap of
        // 1dp, it moves 7dp, so 1dp of it covers the surface edge.
        val tailOffsetY = if (isBottom) {
            tokens.CONTEXT_TAIL_HEIGHT - tokens.CONTEXT_TAIL_OVERLAP
        } else {
            -tokens.CONTEXT_TAIL_HEIGHT + tokens.CONTEXT_TAIL_OVERLAP
        }
        // Declared after the surface, so the tail is drawn over the overlapping strip.
        ActionSheetTail(
            modifier = Modifier
                .align(alignment)
                .offset(x = tailOffsetX, y = tailOffsetY),
            tokens = tokens,
            colors = colors,
            isBottom = isBottom,
        )
    }
}

/**
 * Emits rows directly into the caller's Column, so row spacing always comes from the caller's
 * arrangement.
 */
@Composable
private fun ActionSheetListContent(
    list: ActionSheetList,
) {
    when (list) {
        is ActionSheetList.Icons -> {
            list.items.forEach { item ->
                ActionSheetItemCellButton(
                    params = CellButtonProperties.Params.Horizontal(
                        text = item.text,
                        type = CellButtonProperties.Type.Icon(
                            icon = item.icon,
                            colorMode = item.colorMode,
                        ),
                    ),
                    onClick = item.onClick,
                )
            }
        }

        is ActionSheetList.RadioButtons -> {
            // If no key matches, indexOfFirst gives -1 and no row is selected. If keys repeat,
            // only the first match is marked.
            val selectedIndex = list.items.indexOfFirst { it.key == list.selectedKey }
            list.items.forEachIndexed { index, item ->
                ActionSheetItemCellButton(
                    params = CellButtonProperties.Params.Horizontal(
                        text = item.text,
                        type = CellButtonProperties.Type.RadioButton,
                        isSelected = index == selectedIndex
                    ),
                    onClick = item.onClick,
                )
            }
        }

        is ActionSheetList.Checkboxes -> {
            // Each checkbox carries its own isSelected, so any number of rows can be checked at
            // once.
            list.items.forEach { item ->
                ActionSheetItemCellButton(
                    params = CellButtonProperties.Params.Horizontal(
                        text = item.text,
                        type = CellButtonProperties.Type.Checkbox,
                        isSelected = item.isSelected
                    ),
                    onClick = item.onClick,
                )
            }
        }
    }
}

/**
 * fillMaxWidth makes each row span the surface. In the context variant, the surface width is
 * itself derived from the rows' intrinsic widths.
 */
@Composable
private fun ActionSheetItemCellButton(
    params: CellButtonProperties.Params.Horizontal,
    onClick: () -> Unit,
) {
    CellButton(
        params = params,
        modifier = Modifier.fillMaxWidth(),
        onClick = onClick,
    )
}

@Composable
private fun ActionSheetTail(
    modifier: Modifier,
    tokens: ActionSheetTokens,
    colors: ActionSheetColors,
    isBottom: Boolean,
) {
    // The tail image is used unrotated for a top tail and turned 180° for a bottom tail. It has no
    // content description, so accessibility services skip it.
    Image(
        imageVector = IconsTooltip.tail,
        contentDescription = null,
        modifier = modifier
            .size(
                width = tokens.CONTEXT_TAIL_WIDTH,
                height = tokens.CONTEXT_TAIL_HEIGHT,
            )
            .graphicsLayer(
                rotationZ = if (isBottom) 180f else 0f
            ),
        contentScale = ContentScale.Fit,
        colorFilter = ColorFilter.tint(colors.bgColor()),
    )
}
