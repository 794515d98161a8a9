/*
 * Adapts a Compose PaddingValues into a WindowInsets, so fixed padding can be used where insets
 * are expected. Each side is read in dp and rounded to whole pixels through the supplied Density.
 * Left and right are resolved by layout direction, so in right-to-left layouts start padding lands
 * on the right. Equality and hashing depend only on the wrapped padding.
 */
package valvovia

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

class PaddingWindowInsets(val paddingValues: PaddingValues) : WindowInsets {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is PaddingWindowInsets) {
            return false
        }
        return other.paddingValues == paddingValues
    }

    /**
     * roundToPx rounds to the nearest pixel: at density 1.5, a 10.3 dp bottom is 15.45 px and
     * reports 15.
     */
    override fun getBottom(density: Density): Int =
        with(density) { paddingValues.calculateBottomPadding().roundToPx() }

    override fun getLeft(density: Density, layoutDirection: LayoutDirection): Int =
        with(density) { paddingValues.calculateLeftPadding(layoutDirection).roundToPx() }

    override fun getRight(density: Density, layoutDirection: LayoutDirection): Int =
        with(density) { paddingValues.calculateRightPadding(layoutDirection).roundToPx() }

    override fun getTop(density: Density): Int =
        with(density) { paddingValues.calculateTopPadding().roundToPx() }

    override fun hashCode(): Int = paddingValues.hashCode()

    override fun toString(): String {
        // toString receives no direction, so it always prints the sides resolved for
        // left-to-right.
        val layoutDirection = LayoutDirection.Ltr
        val calculateLeftPadding = paddingValues.calculateLeftPadding(layoutDirection)
        val calculateTopPadding = paddingValues.calculateTopPadding()
        val calculateRightPadding = paddingValues.calculateRightPadding(layoutDirection)
        val calculateBottomPadding = paddingValues.calculateBottomPadding()
        return "PaddingValues($calculateLeftPadding, $calculateTopPadding, $calculateRightPadding, $calculateBottomPadding)"
    }
}
