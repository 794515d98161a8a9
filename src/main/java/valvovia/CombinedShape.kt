package valvovia

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Matrix
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * A [Shape] whose outline is the union of two shapes.
 *
 * @param transform The matrix applied to the outline of the second shape.
 * @param firstShape The first shape used to combine.
 * @param secondShape The second shape used to combine, transformed by [transform].
 */
class CombinedShape(val transform: MutableState<Matrix>, val firstShape: Shape, val secondShape: Shape) : Shape {

    /**
     * The three paths are kept and reused across calls, so the Outline returned below holds
     * resultPath itself and changes on the next call.
     */
    val firstPath: Path = Path()
    val resultPath: Path = Path()
    val secondPath: Path = Path()

    override fun createOutline(size: Size, layoutDirection: LayoutDirection, density: Density): Outline {
        // Reset first, or the outlines from the previous size would pile up in the reused paths.
        firstPath.reset()
        resultPath.reset()
        secondPath.reset()

        val firstOutline = firstShape.createOutline(size, layoutDirection, density)
        val secondOutline = secondShape.createOutline(size, layoutDirection, density)

        when (firstOutline) {
            is Outline.Rectangle -> { firstPath.addRect(firstOutline.rect) }
            is Outline.Rounded -> { firstPath.addRoundRect(firstOutline.roundRect) }
            is Outline.Generic -> { firstPath.addPath(firstOutline.path) }
        }
        when (secondOutline) {
            is Outline.Rectangle -> { secondPath.addRect(secondOutline.rect) }
            is Outline.Rounded -> { secondPath.addRoundRect(secondOutline.roundRect) }
            is Outline.Generic -> { secondPath.addPath(secondOutline.path) }
        }
        // Only the second shape is moved, and the matrix is read from state on every call, so a
        // new matrix shows up at the next outline.
        secondPath.transform(transform.value)
        // The result covers every point inside either shape.
        resultPath.op(firstPath, secondPath, PathOperation.Union)
        return Outline.Generic(resultPath)
    }

}
