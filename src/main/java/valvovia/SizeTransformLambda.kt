package valvovia

import androidx.compose.ui.unit.IntSize

/**
 * Example: IntSize(300, 100) becomes IntSize(300, transformHeight(100)).
 */
internal class SizeTransformLambda(
    private val transformHeight: (Int) -> Int
) : (IntSize) -> IntSize {

    // Keeps the width and maps only the height.
    override fun invoke(size: IntSize): IntSize =
        IntSize(size.width, transformHeight(size.height))
}
