/*
 * Places a tooltip popup next to its anchor and publishes, as Compose state, the arrow, body and
 * shadow offsets the tooltip content reads when it draws. calculatePosition picks x from the
 * horizontal state and clamps it to the window, allowing a blur-radius margin. It then places the
 * arrow under the anchor, shifting the popup or cropping corners when the arrow would leave the
 * body, and finally flips the vertical side if the popup leaves the window. adjustPosition and
 * adjustState report those flips, so they match only the latest calculatePosition call.
 */
package one.premier.ui.mobile.widgets.tooltip

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.PopupPositionProvider

class TooltipPositionProvider(
    private val position: TooltipProperties.Position,
    private val state: TooltipProperties.State,
    private val density: Density,
    private val tokens: TooltipTokens,
) : PopupPositionProvider {

    /**
     * Arrow start in dp, measured from the body's left edge inside the blur margin.
     */
    var arrowOffsetX: Dp by mutableStateOf(0.dp)

    var bodyOffsetY: Dp by mutableStateOf(0.dp)

    var shadowOffsetY: Dp by mutableStateOf(0.dp)

    var arrowOffsetY: Dp by mutableStateOf(0.dp)

    /**
     * Set false when a croppable arrow is pinned to a body edge, otherwise true.
     */
    var isAllCornersRound: Boolean by mutableStateOf(true)

    /**
     * Written by calculatePosition and read by adjustPosition and adjustState.
     */
    private var reversePosition: Boolean by mutableStateOf(false)
    private var reverseState: Boolean by mutableStateOf(false)

    /**
     * Returns the popup top in px: Down starts below the anchor plus padding, less the blur; Up
     * ends above it. Example at density 1 with blur 8, drop 4, arrow 6, padding 4, anchor top 200
     * and popup height 60: Up gives 200 - 60 - 4 + 14 = 150.
     */
    private fun computeAnchorOffset(
        position: TooltipProperties.Position,
        anchorLayoutBounds: IntRect,
        anchorYPadding: Dp,
        popupContentSize: IntSize,
    ): Int = with(density) {
        when (position) {
            TooltipProperties.Position.Down ->
                anchorLayoutBounds.bottom + anchorYPadding.roundToPx() - tokens.shadowBlurRadius.roundToPx()
            TooltipProperties.Position.Up ->
                anchorLayoutBounds.top - popupContentSize.height -
                        anchorYPadding.roundToPx() + (tokens.shadowBlurRadius*2 + tokens.shadowDropY - tokens.arrowHeight).roundToPx()
        }
    }

    fun adjustPosition(
        position: TooltipProperties.Position
    ): TooltipProperties.Position =
        if (reversePosition) position.reversed() else position

    /**
     * Gives the mirrored alignment when the last layout pushed the arrow past an edge.
     */
    fun adjustState(state: TooltipProperties.State): TooltipProperties.State =
        if (reverseState) state.reversed() else state

    /**
     * Besides returning the offset, each call writes every state field above, so content reading
     * them follows the new layout.
     */
    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // context info
        val popupWidth = popupContentSize.width
        val popupHeight = popupContentSize.height
        val anchorStart = anchorBounds.left
        val anchorEnd = anchorBounds.right
        val anchorCenter = anchorBounds.left + anchorBounds.width / 2
        val windowHeight = windowSize.height

        // paddings
        val horizontalPadding = with(density) { tokens.shadowBlurRadius.roundToPx() }
        val shadowReducedArea = tokens.shadowDropY + tokens.shadowBlurRadius
        val arrowWidth = with(density) { tokens.arrowWidth.roundToPx() }

        // min/max
        val xContentMin = -horizontalPadding
        // The popup may overhang each window edge by the blur radius, so only the shadow margin
        // crosses the edge.
        val xContentMax = windowSize.width - popupWidth + horizontalPadding

        // x offset
        val rawX = when (state) {
            TooltipProperties.State.Left -> anchorStart - horizontalPadding
            TooltipProperties.State.Center -> anchorCenter - popupWidth/2
            TooltipProperties.State.Right -> anchorEnd - popupWidth + horizontalPadding
        }
        // maxOf keeps the range valid when the popup is wider than the window. Example: window
        // 400, popup 200, blur 8, Center over anchor center 390 gives raw 290, clamped to 208.
        var offsetX = rawX.coerceIn(xContentMin, maxOf(xContentMin, xContentMax))

        // y offset
        var offsetY = computeAnchorOffset(position, anchorBounds, tokens.anchorYPadding, popupContentSize)

        // --- arrow horizontal
        // analyze state and positions
        val contentCenter = popupWidth / 2 + offsetX
        // False only when clamping moved a Left or Right body edge off its anchor edge.
        val isAnchorIntersectContent = !(
                anchorStart < offsetX + horizontalPadding && state == TooltipProperties.State.Left ||
                        anchorEnd > offsetX + popupWidth - horizontalPadding && state == TooltipProperties.State.Right
                )
        // True when clamping moved a Center popup's midpoint outside the anchor span.
        val isCenterNotIntersectAnchor = state == TooltipProperties.State.Center &&
                (contentCenter < anchorStart || contentCenter > anchorEnd)

        // In either mismatch case the arrow goes under the anchor center; otherwise it takes the
        // alignment's fixed spot. Example: anchor 300..380, offsetX 208, blur 8, arrow 12 gives
        // 300 - 208 - 8 + 40 - 6 = 118.
        var offsetArrowX = (
                if (!isAnchorIntersectContent || isCenterNotIntersectAnchor)
                    anchorStart - offsetX - horizontalPadding + (anchorCenter - anchorStart) - arrowWidth / 2
                else when (state) {
                    TooltipProperties.State.Left -> 0
                    TooltipProperties.State.Center -> popupWidth / 2 - arrowWidth / 2 - horizontalPadding
                    TooltipProperties.State.Right -> popupWidth - arrowWidth - horizontalPadding * 2
                }
                )

        var allCornersRound = true
        var stateReversed = false
        // if calculated arrow x less than tooltip content left edge we should correct arrow offsets
        if (offsetArrowX <= 0) {
            // A croppable arrow is pinned flush left; otherwise the popup moves left by the arrow
            // width less half the anchor width.
            offsetArrowX = if (tokens.isArrowCropable) {
                allCornersRound = false
                0
            } else {
                val arrowHalfExposed = arrowWidth / 2
                offsetX -= arrowWidth - (anchorCenter - anchorStart)
                arrowHalfExposed
            }

            // Reverse tooltip layout if parent (Right) or (Center and anchor cut)
            if (state == TooltipProperties.State.Right || (state == TooltipProperties.State.Center)) {
                // Only Right and Center flip here; Center also moves the arrow half a width right.
                stateReversed = true
                if (state == TooltipProperties.State.Center) offsetArrowX += arrowWidth / 2
            }
            // if calculated arrow x more than tooltip content right edge we should correct arrow offsets
        } else if (offsetArrowX >= (popupWidth - horizontalPadding * 2 - arrowWidth)) {
            // Mirror of the left case: the arrow is pinned flush right or starts 1.5 widths before
            // the inner right edge.
            offsetArrowX = if (tokens.isArrowCropable) {
                // Drop top corners for right aligned tooltip due to hide whole border
                allCornersRound = false
                popupWidth - horizontalPadding * 2 - arrowWidth
            } else {
                val arrowHalfExposed = popupWidth - horizontalPadding * 2 - arrowWidth - arrowWidth / 2
                offsetX += arrowWidth - (anchorCenter - anchorStart)
                arrowHalfExposed
            }

            // Reverse tooltip layout if parent (Left) or (Center and anchor cut)
            if (state == TooltipProperties.State.Left || (state == TooltipProperties.State.Center)) {
                // Only Left and Center flip here; Center moves the arrow half a width back.
                stateReversed = true
                if (state == TooltipProperties.State.Center) offsetArrowX -= arrowWidth / 2
            }
        }
        arrowOffsetX = with(density) { offsetArrowX.toDp() }
        isAllCornersRound = allCornersRound
        reverseState = stateReversed

        // Flips the side when the popup would pass the window top for Up or the bottom for Down.
        // This is recomputed on every call.
        val isNegativeReversal =
            position == TooltipProperties.Position.Up && offsetY < 0 ||
                    position == TooltipProperties.Position.Down && offsetY + popupHeight > windowHeight
        reversePosition = isNegativeReversal
        // whole tooltip recalculate for new position
        if (reversePosition) {
            // Only y is recomputed; x and the arrow offsets keep their values.
            offsetY =
                computeAnchorOffset(position.reversed(), anchorBounds, tokens.anchorYPadding, popupContentSize)
        }

        // Offsets follow the final side. With drop 4, blur 8 and arrow 6: Up gives body -12dp and
        // shadow 6dp; Down gives arrow -6dp.
        bodyOffsetY = when (adjustPosition(position)) {
            TooltipProperties.Position.Up -> -shadowReducedArea
            TooltipProperties.Position.Down -> 0.dp
        }

        shadowOffsetY = when (adjustPosition(position)) {
            TooltipProperties.Position.Up -> tokens.arrowHeight
            TooltipProperties.Position.Down -> 0.dp
        }

        arrowOffsetY = when (adjustPosition(position)) {
            TooltipProperties.Position.Up -> 0.dp
            TooltipProperties.Position.Down -> -(shadowReducedArea - tokens.arrowHeight)
        }

        // computing final position

        return IntOffset(
            x = offsetX,
            y = offsetY
        )
    }

    /**
     * Pads drop plus blur on the side away from the anchor: top for Up, bottom for Down.
     */
    fun verticalPaddings(position: TooltipProperties.Position) : Modifier {
        // Calculate a correct padding with regard to the shadow and position
        val paddingTop = when(position) {
            TooltipProperties.Position.Down -> 0.dp
            TooltipProperties.Position.Up -> tokens.shadowDropY + tokens.shadowBlurRadius
        }

        val paddingBottom = when(position) {
            TooltipProperties.Position.Down -> tokens.shadowDropY + tokens.shadowBlurRadius
            TooltipProperties.Position.Up -> 0.dp
        }

        return Modifier.padding(top = paddingTop, bottom = paddingBottom)
    }
}
