/*
 * Shows a tooltip bubble with an arrow in a popup, placed above or below a rectangle given in
 * window coordinates. Each public view keeps an arrow shift in Compose state and gives
 * PopupTooltip a setter for it. During popup placement, calculateOffset keeps the bubble inside
 * the window's horizontal padding, and calculateArrowOffset works out how far that moved the
 * bubble off-center and writes the shift back through the setter. The state change recomposes the
 * content, so TooltipContent can draw the arrow under the anchor even when the bubble itself has
 * been pushed sideways.
 */
package ru.evtatia.sdk.guiCompose.views.tooltip

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Popup
import androidx.compose.ui.window.PopupPositionProvider
import androidx.compose.ui.window.PopupProperties
import kotlin.math.roundToInt
import ru.evtatia.sdk.guiCompose.theme.YooTheme

/**
 * Tooltip
 *
 * @param message text of tooltip
 * @param onDismissRequest lambda function which has to be invoked in case of dismissing tooltip
 * @param anchorBounds position of anchor element which used to trigger the tooltip
 * @param direction tooltip directions
 * @param modifier
 *
 * There are 2 kinds of directions for tooltip:
 *
 * Arrow is located below a bubble:
 * # ┌─────────────────┐
 * # │     Message     │
 * # └─────────────────┘
 * #         / \
 * #        {   }
 * #
 *
 * Arrow is located above a bubble:
 * #         | |
 * #      ___{ }___
 * # ____/         \____
 * #     \         /
 * #      ─────────
 *
 * Usage example:
 *
 * ```
 * val infoButtonCoordinates = remember { mutableStateOf<LayoutCoordinates?>(null) }
 * IconButton(
 *     modifier = Modifier.onGloballyPositioned {
 *                infoButtonCoordinates.value = it
 *     },
 *                         icon = YaMoneySdkIc24.Info,
 *                         onClick = {
 *                         # Do something }
 *
 * TooltipDefaultView(
 *     message = "Your Message",
 *     onDismissRequest = { # Set isVisible = false } ,
 *     anchorBounds = infoButtonCoordinates.value?.boundsInWindow() ?: Rect.Zero,
 *     direction = TooltipDirection.Top
 * )
 * ```
 */
@Composable
public fun TooltipDefaultView(
    message: String,
    onDismissRequest: () -> Unit,
    anchorBounds: Rect,
    direction: TooltipDirection,
    modifier: Modifier = Modifier,
){
    // Arrow shift in dp. It starts at 0.dp, so the first frame draws the arrow centered until the
    // position provider writes a value.
    var offsetX by remember {mutableStateOf(0.dp)}
    // Remembered so the setter keeps one identity across recompositions; it is the only writer of
    // offsetX.
    val updateOffsetX: (Dp) -> Unit = remember { { newOffsetX: Dp -> offsetX = newOffsetX } }

    // Passing true means a tap outside the popup closes it through onDismissRequest.
    PopupTooltip(anchorBounds, direction, true, onDismissRequest, updateOffsetX) {
        TooltipSwitchContent(modifier, message, direction, offsetX)
    }
}

@Composable
public fun TooltipOnboardingActionView(
    message: String,
    action: String,
    onActionClick: () -> Unit,
    onDismissRequest: () -> Unit,
    anchorBounds: Rect,
    direction: TooltipDirection,
    modifier: Modifier = Modifier,
    dismissOnClickOutside: Boolean = false,
) {
    var offsetX by remember {mutableStateOf(0.dp)}
    val updateOffsetX: (Dp) -> Unit = remember { { newOffsetX: Dp -> offsetX = newOffsetX } }

    // Here closing on an outside tap is off by default, so the caller must dismiss the tooltip
    // itself, for example from onActionClick.
    PopupTooltip(anchorBounds, direction, dismissOnClickOutside, onDismissRequest, updateOffsetX) {
        TooltipOnboardingActionContent(modifier, message, direction, onActionClick, offsetX, action)
    }
}

@Composable
public fun TooltipOnboardingView(
    message: String,
    onDismissRequest: () -> Unit,
    anchorBounds: Rect,
    direction: TooltipDirection,
    modifier: Modifier = Modifier,
){
    var offsetX by remember {mutableStateOf(0.dp)}
    val updateOffsetX: (Dp) -> Unit = remember { { newOffsetX: Dp -> offsetX = newOffsetX } }

    PopupTooltip(anchorBounds, direction, true, onDismissRequest, updateOffsetX) {
        TooltipSwitchContent(modifier, message, direction, offsetX)
    }
}

/**
 * @param anchorBounds Must be relative to root non-popup container.
 * @param onDismissRequest Called when click outside popup bound
 */
@Composable
private fun PopupTooltip(
    anchorBounds: Rect,
    direction: TooltipDirection,
    dismissOnClickOutside: Boolean,
    onDismissRequest: () -> Unit,
    updateOffsetX: (Dp) -> Unit,
    content: @Composable () -> Unit,
) {
    // Raw density factor, used to convert between dp and the pixel values the position provider
    // works in.
    val density = LocalDensity.current.density
    // Padding in pixels; for example, 16.dp at density 2.0 gives 32f.
    val minHorizontalPadding = YooTheme.dimens.tooltipMinHorizontalPadding.value * density

    Popup(
        popupPositionProvider = object : PopupPositionProvider {
            // Reads the anchorBounds argument instead of popupAnchorBounds, so the bounds must be
            // in window coordinates, as boundsInWindow gives in the usage example.
            override fun calculatePosition(
                popupAnchorBounds: IntRect,
                windowSize: IntSize,
                layoutDirection: LayoutDirection,
                popupContentSize: IntSize,
            ): IntOffset {
                // Pixels between the bubble's center and the anchor's center after clamping; 0
                // when a centered bubble fits.
                val arrowOffset = calculateArrowOffset(
                    anchorBounds,
                    popupContentSize,
                    windowSize,
                    minHorizontalPadding,
                )
                val position = calculateOffset(
                    direction,
                    anchorBounds,
                    popupContentSize,
                    windowSize,
                    minHorizontalPadding,
                )
                // Converts back to dp for the state. Writing it here, during placement, recomposes
                // the content with the new arrow position.
                updateOffsetX((arrowOffset / density).dp)
                return position
            }
        },
        onDismissRequest = onDismissRequest,
        properties = PopupProperties(dismissOnClickOutside = dismissOnClickOutside),
        content = content,
    )
}

// Horizontal shift of the arrow, in pixels, when the bubble can't be centered over the anchor
private fun calculateArrowOffset(
    anchorBounds: Rect,
    popupContentSize: IntSize,
    windowSize: IntSize,
    minHorizontalPadding: Float,
): Float {
    // An anchor at least as wide as the bubble never needs the arrow moved.
    if (popupContentSize.width > anchorBounds.width) {
        // The centered bubble would start left of the padding, so calculateOffset will clamp it to
        // the right.
        if (anchorBounds.center.x - popupContentSize.width / 2f < minHorizontalPadding) {
            // A negative result moves the arrow left. For example, with center.x 50, width 200 and
            // padding 16, 50 - 100 = -50 < 16, giving -66. The bubble is clamped to x=16 with its
            // center at 116, and 116 - 66 = 50 is the anchor center.
            return anchorBounds.center.x - popupContentSize.width / 2f - minHorizontalPadding
        }
        if (popupContentSize.width / 2f + anchorBounds.center.x > windowSize.width) {
            // A positive result moves the arrow right. For example, with window 400, center.x 380,
            // width 200 and padding 16, 480 > 400 gives 96. calculateOffset places the bubble at
            // 184 with its center at 284, and 284 + 96 = 380.
            return popupContentSize.width / 2f + anchorBounds.center.x - windowSize.width + minHorizontalPadding
        }
    }
    return 0f
}

// Position of the bubble centered over the anchor and kept inside the window's horizontal padding
private fun calculateOffset(
    direction: TooltipDirection,
    anchorBounds: Rect,
    popupContentSize: IntSize,
    windowSize: IntSize,
    minHorizontalPadding: Float,
): IntOffset {
    val x: Float
    val y: Float
    // Both directions center the bubble horizontally on the anchor; only the vertical placement
    // differs.
    when (direction) {
        TooltipDirection.Top -> {
            x = anchorBounds.center.x - popupContentSize.width / 2f
            // The bubble's bottom edge touches the anchor's top.
            y = anchorBounds.top - popupContentSize.height
        }
        TooltipDirection.Bottom -> {
            x = anchorBounds.center.x - popupContentSize.width / 2f
            // The bubble's top edge touches the anchor's bottom.
            y = anchorBounds.bottom
        }
    }
    // A bubble whose centered left edge is at or left of the padding starts exactly at the
    // padding.
    val leftX = if (x <= minHorizontalPadding) minHorizontalPadding else x
    // The right clamp runs second. When the bubble is wider than the window minus twice the
    // padding, the right edge wins and the left padding is given up.
    val resultX = if (popupContentSize.width + leftX >= windowSize.width) {
        windowSize.width - popupContentSize.width - minHorizontalPadding
    } else {
        leftX
    }
    // Rounded to whole pixels, as IntOffset requires.
    return IntOffset(resultX.roundToInt(), y.roundToInt())
}

@Composable
private fun TooltipContent(
    modifier: Modifier,
    message: String,
    textColor: Color,
    backgroundColor: Color,
    direction: TooltipDirection,
    offsetX: Dp,
    onClick: () -> Unit = remember { {} },
    action: (@Composable () -> Unit)? = null,
) {
    // Arrow and bubble are kept as lambdas so the when below can emit them in either order.
    val arrow: @Composable () -> Unit = {
        TooltipArrowContent(offsetX, direction, backgroundColor)
    }
    val bubble: @Composable () -> Unit = {
        TooltipBubbleContent(backgroundColor, message, textColor, action)
    }
    // Remembered so the same interaction source survives recompositions.
    val interactionSource = remember { MutableInteractionSource() }
    // Clickable with no indication: taps reach onClick without a ripple. The default onClick is a
    // remembered no-op.
    Column(
        modifier = modifier
            .testTag(tag = "Tooltip.root")
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = onClick,
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        when (direction) {
            // The popup sits above the anchor, so the arrow goes below the bubble, pointing down
            // at it.
            TooltipDirection.Top -> {
                bubble()
                arrow()
            }
            // The popup sits below the anchor, so the arrow comes first, pointing up at it.
            TooltipDirection.Bottom -> {
                arrow()
                bubble()
            }
        }
    }
}
