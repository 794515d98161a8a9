/*
 * Draws one full-width row of shimmering placeholder boxes for a lazy list item. The shape and
 * number of boxes depend on variant. Every box takes the same ShimmerEffect passed in. The boxes
 * are spread with SpaceBetween and aligned to the top.
 */
package valvovia

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import one.premier.ui_core.shimmer.ShimmerEffect
import one.premier.ui_core.shimmer.shimmerEffect

internal class ShimmerPreviewItems(
    private val effect: ShimmerEffect,
    private val variant: Int,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // variant is fixed at construction, so the same instance draws the same layout on every
        // recomposition.
        when (variant) {
            0 -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Six 48dp squares: on a 360dp-wide row they leave 72dp, which is split into
                    // five gaps of 14.4dp.
                    repeat(6) {
                        Spacer(
                            modifier = Modifier.size(size = 48.dp).shimmerEffect(effect)
                        )
                    }
                }
            }
            1 -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Two rectangles of 256dp by 65dp, with one gap between them.
                    repeat(2) {
                        Spacer(
                            modifier = Modifier.width(width = 256.dp).height(height = 65.dp).shimmerEffect(effect)
                        )
                    }
                }
            }
            else -> {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                    horizontalArrangement = Arrangement.SpaceBetween,
                    verticalAlignment = Alignment.Top,
                ) {
                    // Any variant other than 0 or 1 falls through to four 64dp squares.
                    repeat(4) {
                        Spacer(
                            modifier = Modifier.size(size = 64.dp).shimmerEffect(effect)
                        )
                    }
                }
            }
        }
    }
}
