/*
 * Creates a new Compose Path with even-odd filling, so overlapping subpaths leave unfilled holes.
 */
package valvovia

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathFillType

class EvenOddPathFactory() {
    operator fun invoke() =
        Path().apply {
            fillType = PathFillType.EvenOdd
        }
}
