/*
 * Positions a list item's optional leading icon, text stack and trailing icon inside the measured
 * container. The overline, headline and supporting text are stacked top to bottom at one x, after
 * the leading icon. With a fixed height container every slot starts at overlineCenterY; otherwise
 * each icon, and the text stack as one block, is centred vertically. Missing slots count as zero
 * width and height.
 */
package valvovia

import androidx.compose.material3.internal.getHeightOrZero
import androidx.compose.material3.internal.getWidthOrZero
import androidx.compose.ui.Alignment
import androidx.compose.ui.layout.Placeable

/**
 * Places the slots of a list item.
 */
class ListItemPlacementBlock(
    val leadingPlaceable: Placeable?,
    val leadingX: Int,
    val containerHasFixedHeight: Boolean,
    val overlineCenterY: Int,
    val headlinePlaceable: Placeable?,
    val overlinePlaceable: Placeable?,
    val supportingPlaceable: Placeable?,
    val containerHeight: Int,
    val trailingPlaceable: Placeable?,
    val containerWidth: Int,
    val trailingEndDistance: Int
) : Function1<Placeable.PlacementScope, Unit> {
    /**
     * Each slot is placed with placeRelative, so x positions are mirrored in right-to-left
     * layouts.
     */
    override fun invoke(
        placementScope: Placeable.PlacementScope
    ) {
        with(placementScope) {
            // Placing leading icon if present


            leadingPlaceable?.placeRelative(
                leadingX,
                if (containerHasFixedHeight) overlineCenterY else Alignment.CenterVertically
                    .align(leadingPlaceable.height, containerHeight)
            )
            // Text begins right after the leading icon, or at leadingX when there is none.
            val headlineX = leadingX + leadingPlaceable.getWidthOrZero()

            // The three text heights are centred as one block: heights 10, 20 and 16 (sum 46) in a
            // container 80 high give a top of 17.
            val headlineBaseline =
                if (containerHasFixedHeight) overlineCenterY
                else Alignment.CenterVertically.align(
                    listOf(
                        overlinePlaceable.getHeightOrZero(),
                        headlinePlaceable.getHeightOrZero(),
                        supportingPlaceable.getHeightOrZero()
                    ).sum(), containerHeight
                )

            overlinePlaceable?.placeRelative(headlineX, headlineBaseline)

            // Continuing that example, the headline sits at 27 and the supporting text at 47.
            val headlineY = headlineBaseline + overlinePlaceable.getHeightOrZero()
            headlinePlaceable?.placeRelative(headlineX, headlineY)

            val trailingY = headlineY + headlinePlaceable.getHeightOrZero()
            supportingPlaceable?.placeRelative(headlineX, trailingY)

            // Placing trailing icon if present

            trailingPlaceable?.placeRelative(
                containerWidth - trailingEndDistance - trailingPlaceable.width,
                if (containerHasFixedHeight) overlineCenterY
                else Alignment.CenterVertically.align(trailingPlaceable.height, containerHeight)
            )
        }
    }
}
