package one.premier.ui.mobile.widgets.topnavigationbar.smallnavbar

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.LayoutDirection
import kotlin.math.roundToInt
import one.premier.ui.mobile.widgets.topnavigationbar.SmallTopNavBarTokens

private val arrangement = object : Arrangement.Horizontal {
    override val spacing: Dp = SmallTopNavBarTokens.containerSpacing

    /**
     * Horizontal arrangement for up to three items: a single item is centered; otherwise
     * the first item is placed at the start, the second one is centered where possible
     * (keeping [spacing] to its neighbours) and the optional third one is placed at the end.
     *
     * [totalSize] - provided size of container
     *
     * [sizes] - sizes of children
     *
     * [layoutDirection] - layout direction of the row; not taken into account.
     *
     * [outPositions] - array of size [sizes.size] where calculated positions should
     * be written.
     */
    override fun Density.arrange(
        totalSize: Int,
        sizes: IntArray,
        layoutDirection: LayoutDirection,
        outPositions: IntArray
    ) {
        // Spacing is rounded to whole pixels because positions are integers.
        val spacingInt = spacing.toPx().roundToInt()

        if (sizes.size == 1) {
            //center
            outPositions[0] = (totalSize / 2) - (sizes[0] / 2)
        } else {
            val leftWidth = sizes[0]
            val titleWidth = sizes[1]
            val rightWidth = sizes.getOrNull(2)

            val center = totalSize / 2
            val idealRightX = center - (titleWidth / 2)

            // With a right item, the title keeps its centred x unless that would bring it closer
            // than spacing to the right item; then it is shifted left to end exactly spacing
            // before it.
            val presets = if (rightWidth != null) {
                val rightX = totalSize - rightWidth
                val maxTitleX = rightX - spacingInt - titleWidth
                val titleXMax = minOf(idealRightX, maxTitleX)
                listOf(
                    0,
                    titleXMax,
                    rightX
                )
            } else {
                // Without a right item, the title is pushed right to start spacing after the left
                // one. Example: total 360, left 48, spacing 8, title 200 stays at 80; title 300
                // moves from 30 to 56.
                val minTitleX = leftWidth + spacingInt
                val maxTitleXList = maxOf(idealRightX, minTitleX)
                listOf(0, maxTitleXList)
            }

            presets.forEachIndexed { index, i -> outPositions[index] = i }
        }
    }

    override fun toString(): String {
        return "Arrangement#TopNavBarArrangement"
    }
}

@SmallTopNavBarApi
val defaultSmallTopNavBarArrangement: Arrangement.Horizontal = arrangement
