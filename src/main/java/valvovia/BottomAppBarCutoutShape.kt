/*
 * Builds a bar outline with a notch: a rectangle covering the full size minus the FAB's cutout
 * shape, enlarged by fabSpacingPx on every side and centred vertically on the top edge at the
 * FAB's x position. The cutout path is built first, and then the rectangle minus that path is
 * stored back into it and returned as a generic outline. For CircleShape, extra curved segments
 * are added to the cutout path before the subtraction.
 */
package valvovia

import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.AppBarKt
import androidx.compose.material.FabPlacement
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.addOutline
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.sqrt

internal class BottomAppBarCutoutShape(
    private val cutoutShape: Shape,
    private val fabPlacement: FabPlacement,
): Shape {
    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {

        val exitingRect = Path().apply {
            addRect(
                rect = Rect(
                    left = 0f,
                    top = 0f,
                    right = size.width,
                    bottom = size.height
                )
            )
        }

        val positionRight = Path().apply {
            val fabSpacingPx = with(density) {
                Dp(AppBarKt.e).toPx()
            }

            // The cutout grows by the spacing on each side. For example, a 56 x 56 FAB with 4 px
            // spacing gives a 64 x 64 cutout.
            val calculatedCutoutSize = Size(
                width = fabPlacement.width + 2 * fabSpacingPx,
                height = fabPlacement.height + 2 * fabSpacingPx
            )
            // With fabPlacement.left = 100 and 4 px spacing, the cutout spans x = 96 to x = 160.
            val fabLeftOffset = fabPlacement.left - fabSpacingPx
            val fabRightOffset = fabLeftOffset + calculatedCutoutSize.width

            val halfFabHeight = calculatedCutoutSize.height / 2f

            // The outline is created at the origin and then translated so its left edge sits at
            // fabLeftOffset and its middle lies on y = 0, leaving only the lower half inside the
            // bar.
            addOutline(cutoutShape.createOutline(calculatedCutoutSize, layoutDirection, density))
            translate(
                offset = Offset(
                    x = fabLeftOffset,
                    y = -halfFabHeight
                )
            )

            // Round the corners where a circular cutout meets the top edge
            if (cutoutShape == CircleShape) {
                val fabRoundedCornerPx = with(density) { Dp(AppBarKt.f).toPx() }
                val cutoutRadius = halfFabHeight

                // Because this value is zero, verticalCutoutNearEnd equals minus the radius, so
                // cutoutInset is 0 and cornerStartX and cornerEndX equal the cutout's left and
                // right edges.
                val verticalCutoutNearCenter = 0f
                val verticalCutoutNearEnd = -sqrt(
                    cutoutRadius * cutoutRadius - verticalCutoutNearCenter * verticalCutoutNearCenter
                )
                val cutoutInset = cutoutRadius + verticalCutoutNearEnd
                val cornerStartX = fabLeftOffset + cutoutInset
                val cornerEndX = fabRightOffset - cutoutInset
                val cornerEnd = AppBarKt.calculateRoundedEdgeIntercept(
                    verticalCutoutNearEnd - 1f,
                    verticalCutoutNearCenter,
                    cutoutRadius
                )
                val interceptX = cornerEnd.first + cutoutRadius
                val interceptY = cornerEnd.second - verticalCutoutNearCenter

                // These points are added after the translate, so they are already in bar
                // coordinates. They start fabRoundedCornerPx left of the cutout on the top edge,
                // curve to the intercept point, cross to its mirror, and curve back to the top
                // edge.
                moveTo(x = cornerStartX - fabRoundedCornerPx, y = 0f)
                quadraticTo(
                    x1 = cornerStartX - 1f,
                    y1 = 0f,
                    x2 = fabLeftOffset + interceptX,
                    y2 = interceptY
                )
                lineTo(
                    x = fabRightOffset - interceptX,
                    y = interceptY
                )
                quadraticTo(
                    x1 = cornerEndX + 1f,
                    y1 = 0f,
                    x2 = fabRoundedCornerPx + cornerEndX,
                    y2 = 0f
                )
                close()
            }
        }

        // The operand order matters: the rectangle minus the cutout is kept, while swapping the
        // operands would leave only the cutout.
        positionRight.op(exitingRect, positionRight, PathOperation.Difference)

        return Outline.Generic(path = positionRight)

    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BottomAppBarCutoutShape) return false

        if (cutoutShape != other.cutoutShape) return false
        if (fabPlacement != other.fabPlacement) return false

        return true
    }

    override fun hashCode(): Int {
        var result = cutoutShape.hashCode()
        result = 31 * result + fabPlacement.hashCode()
        return result
    }

    override fun toString(): String {
        return "BottomAppBarCutoutShape(cutoutShape=$cutoutShape, fabPlacement=$fabPlacement)"
    }


}
