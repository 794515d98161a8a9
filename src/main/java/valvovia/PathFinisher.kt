package valvovia

import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.graphics.vector.PathNode

/**
 * Ends the arrow paths that the download icon suppliers leave open.
 */
object PathFinisher {
    /**
     * Draws the right arm of the arrow head back to the shaft at ([x], [headY]), runs the shaft's
     * right edge up to [startY], closes the path and returns its nodes.
     */
    fun finish(builder: PathBuilder, x: Float, headY: Float, startY: Float): List<PathNode> =
        builder.lineTo(x, headY).verticalLineTo(startY).close().nodes
}
