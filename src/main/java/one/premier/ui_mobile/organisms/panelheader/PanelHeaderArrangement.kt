/*
 * Places up to three header children: the first at the start, an optional third flush to the end,
 * and the second centred but clamped against its neighbours. For 360 px with sizes [40, 100, 80],
 * the end child is at 280 and the centre wants 130, below its cap of 180, so it stays at 130. A
 * 240 px centre wants 60 but is capped at 40.
 */
package one.premier.ui_mobile.organisms.panelheader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt

internal val panelHeaderArrangement = object : Arrangement.Horizontal {
    override val spacing = 0.dp
    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirection,
        outPositions: IntArray
    ) {
        // spacing is 0.dp, so this is 0 and the clamps below let neighbours touch with no gap.
        val spacing = spacing.toPx().roundToInt()

        if (sizes.size == 1) {
            // A single child is centred with integer division: totalSize 361 and size 100 give 180
            // - 50 = 130.
            outPositions[0] = totalSize / 2 - sizes[0] / 2
            return
        }

        val firstSize = sizes[0]
        val centerSize = sizes[1]
        // Null when there are only two children, which selects the start-and-centre layout below.
        val endSize = sizes.getOrNull(2)
        val centerPosition = totalSize / 2

        val positions = if (endSize != null) {
            val endPosition = totalSize - endSize
            val centerMaxPosition = endPosition - spacing - centerSize
            val centerDesiredPosition = centerPosition - centerSize / 2
            // Only moves the centre left so it ends before the end child; for example, desired 60
            // with max 40 gives 40.
            val adaptiveCenterPosition =
                centerDesiredPosition.coerceAtMost(centerMaxPosition)

            listOf(
                0,
                adaptiveCenterPosition,
                endPosition,
            )
        } else {
            // With no end child, the centre is pushed right so it starts after the first child:
            // sizes [150, 100] in 360 give max(130, 150) = 150.
            val adaptiveCenterPosition = maxOf(
                centerPosition - centerSize / 2,
                firstSize + spacing
            )

            listOf(
                0,
                adaptiveCenterPosition
            )
        }.forEachIndexed { index, position ->
            outPositions[index] = position
        }
    }

    override fun toString(): String = "Arrangement#TopNavBarArrangement"
}
