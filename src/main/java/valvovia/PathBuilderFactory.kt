package valvovia

import androidx.compose.ui.graphics.vector.PathBuilder

/**
 * Starts the vector paths that the icon suppliers build.
 */
object PathBuilderFactory {
    /** A new path builder whose first subpath begins at ([x], [y]). */
    fun startAt(x: Float, y: Float): PathBuilder = PathBuilder().moveTo(x, y)
}
