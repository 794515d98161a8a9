/*
 * Places a tooltip popup beside an anchor and publishes the geometry its content needs to draw the
 * tail and body. calculatePosition derives a base x/y from side and placement. It moves a
 * Left/Right tooltip above or below when the tooltip leaves the window vertically, and applies
 * side.reversed() on overflow. It then clamps x and derives the tail offset from the clamped x.
 * Results are written to Compose state fields, so they hold their initial 0dp and Side.Down until
 * a layout pass calls calculatePosition.
 */
package one.premier.ui_core.tooltip

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntRect
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.max
import androidx.compose.ui.window.PopupPositionProvider
import kotlin.math.max

import one.premier.ui_core.atoms.Padding
import one.premier.ui_core.atoms.Rounding

/**
 * Side.Left lays the popup out to the right of the anchor, Side.Right to its left, Side.Up below
 * and Side.Down above; placement matters only for Up and Down.
 */
public class TooltipPositionProvider(
    private val tokens: TooltipTokens,
    private val side: TooltipCoreProperties.Side,
    private val placement: TooltipCoreProperties.Placement,
    private val density: Density,
    public val anchorRect: IntRect,
) : PopupPositionProvider {
    /**
     * Offset of the tail's left edge from the popup's x, stored in dp; written only when the final
     * side is Up or Down, otherwise it keeps its last value.
     */
    public var tailOffsetX: Dp by mutableStateOf(0.dp)

    private var tailFlipped: Boolean by mutableStateOf(false)

    /**
     * Side used by the last calculatePosition call; after collision handling it may differ from
     * side.
     */
    public var finalSide: TooltipCoreProperties.Side by mutableStateOf(TooltipCoreProperties.Side.Down)

    public var leftBodyPaddings: Dp by mutableStateOf(0.dp)

    public var rightBodyPaddings: Dp by mutableStateOf(0.dp)

    public var topBodyPaddings: Dp by mutableStateOf(0.dp)

    public var bottomBodyPaddings: Dp by mutableStateOf(0.dp)

    public var tailOffsetY: Dp by mutableStateOf(0.dp)

    /**
     * For Up and Down the reference is the anchor's horizontal center. Center centers the popup on
     * it. Left puts the point shadowPx + tailWidthPx / 2 from the popup's left edge on it, and
     * Right mirrors that from the right edge. Example: anchor 100..200 and popup 120 with Center
     * gives 150 - 60 = 90.
     */
    private fun calculateHorizontalOffset(
        side: TooltipCoreProperties.Side,
        popupWidth: Int,
        anchorLeft: Int,
        anchorRight: Int,
        anchorHalfWidth: Int,
        shadowPx: Int,
        tailWidthPx: Int
    ): Int = when {
        side.isVertical() -> when (placement) {
            TooltipCoreProperties.Placement.Left -> anchorLeft + anchorHalfWidth - shadowPx - tailWidthPx / 2
            TooltipCoreProperties.Placement.Center -> anchorLeft + anchorHalfWidth - popupWidth / 2
            TooltipCoreProperties.Placement.Right -> anchorLeft + anchorHalfWidth - popupWidth + shadowPx + tailWidthPx / 2
        }

        side == TooltipCoreProperties.Side.Left -> density.roundToPx(tokens.anchorPadding()) + anchorRight
        side == TooltipCoreProperties.Side.Right -> anchorLeft - popupWidth - density.roundToPx(tokens.anchorPadding())
        else -> 0
    }

    /**
     * Left and Right center the popup on the anchor's vertical middle. Up and Down add
     * anchorPadding and tailHeight, then take back the larger of tailHeight and the shadow extent.
     * Example at density 1 with blur 8, dropY 2, tail 4 and padding 4: Up gives bottom + 4 + 4 - 6
     * = bottom + 2.
     */
    private fun calculateVerticalOffset(
        side: TooltipCoreProperties.Side,
        rect: IntRect,
        anchorPadding: Dp,
        popupHeight: Int
    ): Int = when (side) {
        TooltipCoreProperties.Side.Left,
        TooltipCoreProperties.Side.Right -> rect.height / 2 + rect.top - popupHeight / 2

        TooltipCoreProperties.Side.Up -> rect.bottom +
                density.roundToPx(anchorPadding) +
                density.roundToPx(tokens.tailHeight()) -
                density.roundToPx(max(tokens.shadowBlurRadius() - tokens.shadowDropY(), tokens.tailHeight()))

        // Measures the shadow as blur + dropY, whereas Up uses blur - dropY.
        TooltipCoreProperties.Side.Down -> rect.top -
                popupHeight -
                density.roundToPx(anchorPadding) -
                density.roundToPx(tokens.tailHeight()) +
                density.roundToPx(max(tokens.shadowBlurRadius() + tokens.shadowDropY(), tokens.tailHeight()))
    }

    override fun calculatePosition(
        anchorBounds: IntRect,
        windowSize: IntSize,
        layoutDirection: LayoutDirection,
        popupContentSize: IntSize
    ): IntOffset {
        // region Dimensions and geometry
        val popupWidth = popupContentSize.width
        val popupHeight = popupContentSize.height

        val anchorLeft = anchorRect.left
        val anchorRight = anchorRect.right
        val anchorHalfWidth = anchorRect.width / 2

        val windowWidth = windowSize.width
        val windowHeight = windowSize.height

        val shadowPx = density.roundToPx(tokens.shadowBlurRadius())
        val tailWidthPx = density.roundToPx(tokens.tailWidth())
        // endregion

        // region Base positioning
        var x = calculateHorizontalOffset(
            side, popupWidth, anchorLeft, anchorRight, anchorHalfWidth, shadowPx, tailWidthPx
        )
        val anchorPadding = tokens.anchorPadding()
        var y = calculateVerticalOffset(side, anchorRect, anchorPadding, popupHeight)
        // endregion

        // region Viewport collision detection
        var switchedToVerticalSide: TooltipCoreProperties.Side? = null

        if ((side == TooltipCoreProperties.Side.Left || side == TooltipCoreProperties.Side.Right)) {
            // Bottom overflow switches to Down (above the anchor) and top overflow to Up (below);
            // the bottom check wins if both hold.
            when {
                y + popupHeight > windowHeight -> switchedToVerticalSide = TooltipCoreProperties.Side.Down

                y < 0 -> switchedToVerticalSide = TooltipCoreProperties.Side.Up
            }
        }
        // endregion

        // region Edge flip detection
        val overflow = when (side) {
            // Only the edge the popup grows toward from the anchor is tested.
            TooltipCoreProperties.Side.Left -> x + popupWidth > windowWidth
            TooltipCoreProperties.Side.Right -> x < 0
            TooltipCoreProperties.Side.Up -> y + popupHeight > windowHeight
            TooltipCoreProperties.Side.Down -> y < 0
        }

        // A vertical switch takes priority over side.reversed(), and the resulting side is not
        // tested for overflow again.
        val currentSide = when {
            switchedToVerticalSide != null -> switchedToVerticalSide
            overflow -> side.reversed()
            else -> side
        }

        finalSide = currentSide
        // endregion

        // region Recalculate position if overflow detected
        //  or side was switched to up/down position
        if (overflow || switchedToVerticalSide != null) {
            when (finalSide) {
                TooltipCoreProperties.Side.Right -> {
                    // for the right side, it's enough to put the element from the right edge of the div
                    x = anchorLeft - popupWidth - density.roundToPx(tokens.anchorPadding())
                }

                TooltipCoreProperties.Side.Left -> {
                    // ditto from the other side
                    x = density.roundToPx(tokens.anchorPadding()) + anchorRight
                }

                else -> {
                    // for both the top and bottom sides, you must recalculate position
                    //  as in the base logic.
                    if (switchedToVerticalSide != null) {
                        // Needed only after a switch from Left/Right; a reversed Up or Down keeps
                        // x, since the vertical-side formula depends only on placement.
                        x = calculateHorizontalOffset(
                            finalSide, popupWidth, anchorLeft, anchorRight,
                            anchorHalfWidth, shadowPx, tailWidthPx
                        )
                    }
                }
            }
            // "rotate" the tooltip nose to the correct side.
            y = calculateVerticalOffset(finalSide, anchorRect, tokens.anchorPadding(), popupHeight)
        }
        // endregion

        // region Calculate clamped position with padding
        val minimumSpacing = density.roundToPx(Padding.x4)
        // Lets the shadow pass the window edge while the body keeps minimumSpacing from it. The
        // outer max keeps the range non-empty for popups wider than the window, where coerceIn
        // would throw. Example: window 360, popup 200, shadowPx 8 and spacing 16 give 8..152. y is
        // never clamped.
        x = x.coerceIn(
            -shadowPx + minimumSpacing,
            max(
                -shadowPx + minimumSpacing,
                windowWidth - popupWidth + shadowPx - minimumSpacing
            )
        )
        // endregion

        // region Tail offset logic
        if (finalSide.isVertical()) {
            // bias X to off target
            var tailOffsetPx = anchorLeft + anchorHalfWidth - x - tailWidthPx / 2
            val tailOffsetXMin = density.roundToPx(Rounding.XS2)
            val tailOffsetXMax = popupWidth - 2 * shadowPx - tailWidthPx

            // Example: anchor center 150, x 90 and tailWidthPx 16 give 150 - 90 - 8 = 52; values
            // between the two bounds are kept as they are.
            when {
                tailOffsetPx <= 0 -> {
                    // pin a tooltip to the left edge
                    x -= tailOffsetXMin
                    // and turn a tooltip to correspond to the bias direction.
                    tailFlipped = placement != TooltipCoreProperties.Placement.Left
                    // magnet the tail to the left edge
                    tailOffsetPx = tailOffsetXMin
                }

                // Both branches shift x after clamping, so x may end up tailOffsetXMin past the
                // clamp range.
                tailOffsetPx >= tailOffsetXMax -> {
                    // similar to right wrapper
                    x += tailOffsetXMin
                    tailOffsetPx -= tailOffsetXMin
                    tailFlipped = placement != TooltipCoreProperties.Placement.Right
                }
            }

            tailOffsetX = density.toDp(tailOffsetPx)
        }
        // endregion

        // region Body paddings calculation
        // Horizontal sides reserve the tail height on the matching body edge; other edges reset to zero.
        leftBodyPaddings = when (finalSide) {
            TooltipCoreProperties.Side.Left -> tokens.tailHeight()
            else -> 0.dp
        }

        rightBodyPaddings = when (finalSide) {
            TooltipCoreProperties.Side.Right -> tokens.tailHeight()
            else -> 0.dp
        }

        topBodyPaddings = when (finalSide) {
            TooltipCoreProperties.Side.Up -> tokens.shadowBlurRadius() + tokens.shadowDropY()
            else -> 0.dp
        }

        bottomBodyPaddings = when (finalSide) {
            TooltipCoreProperties.Side.Up -> tokens.shadowBlurRadius() + tokens.shadowDropY()
            else -> 0.dp
        }
        // endregion

        // region Calculate tail offset with correction "rotate to internal side"
        tailOffsetY = when (finalSide) {
            TooltipCoreProperties.Side.Up -> -tokens.tailHeight()
            // Down gives -(blur + dropY - tailHeight); for example blur 8, dropY 2 and tail 4 give
            // -6dp. The value turns positive when the tail is taller than the shadow extent.
            TooltipCoreProperties.Side.Down -> -(tokens.shadowBlurRadius() + tokens.shadowDropY() - tokens.tailHeight())
            else -> {
                // for the left and right sides, center the tail vertically
                density.toDp(popupHeight / 2) - tokens.tailWidth() / 2
            }
        }
        // endregion

        return IntOffset(x = x, y = y)
    }
}

private fun Density.roundToPx(dp: Dp): Int = dp.roundToPx()
private fun Density.toDp(px: Int): Dp = px.toDp()
