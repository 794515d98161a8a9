/*
 * Builds a modifier transform that converts offset from dp to whole pixels using density, then
 * passes that value to increaseLazyRowHorizontalOffset.
 */
package valvovia

import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import one.premier.feature.showcases.ui.mobile.increaseLazyRowHorizontalOffset

/** Widens a lazy row's horizontal offset by [offset] dp converted to pixels. */
class LazyRowOffsetModifier(val density: Density, val offset: Float, val kind: Int) : (Modifier) -> Modifier {

    override fun invoke(modifier: Modifier): Modifier {
        // Every kind, the else branch included, makes the same call. With offset 8 and density 2,
        // each passes 16 px.
        return when (this.kind) {
            0 -> modifier.increaseLazyRowHorizontalOffset(with(this.density) { offset.dp.roundToPx() })
            1 -> modifier.increaseLazyRowHorizontalOffset(with(this.density) { offset.dp.roundToPx() })
            2 -> modifier.increaseLazyRowHorizontalOffset(with(this.density) { offset.dp.roundToPx() })
            3 -> modifier.increaseLazyRowHorizontalOffset(with(this.density) { offset.dp.roundToPx() })
            else -> modifier.increaseLazyRowHorizontalOffset(with(this.density) { offset.dp.roundToPx() })
        }
    }
}
