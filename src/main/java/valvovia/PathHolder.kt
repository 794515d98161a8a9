/*
 * Keeps two Compose paths and a path measure together.
 */
package valvovia

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathMeasure

internal class PathHolder {
    val checkPath = Path()
    val pathMeasure = PathMeasure()
    val pathToDraw = Path()
}
