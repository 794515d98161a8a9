/*
 * Helpers for the mobile showcase UI: a genre label for card groups and a layout modifier that
 * widens a LazyRow and shifts its content right.
 */
package one.premier.feature.showcases.ui.mobile

import androidx.compose.runtime.Stable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layout

import gpm.tnt_premier.objects.feed.ResultsItemCardgroup

/**
 * Uses the main genre's name if there is one, otherwise the first genre's name, otherwise an empty
 * string.
 */
@get:Stable
val ResultsItemCardgroup.itemGenreName: String
   get() = findMainGenre()?.name ?: genres.firstOrNull()?.name ?: ""

/**
 * Функция увеличивает отступ горизонтального положения у LazyRow
 */
internal fun Modifier.increaseLazyRowHorizontalOffset(
    horizontalOffset: Int,
): Modifier {
    return this.layout { measurable, constraints ->
        val placeable = measurable.measure(constraints)

        // The extra width is horizontalOffset scaled by width / (width + offset), computed left to
        // right in integer maths. For example, maxWidth 1000, offset 40 and measured width 1000
        // give 40*1000/1040 = 38, so newWidth is 1038.
        val newWidth =
            constraints.maxWidth + horizontalOffset * placeable.width / (placeable.width + horizontalOffset)

        layout(newWidth, placeable.height) {
            // placeRelative moves the content right by the offset in left-to-right layouts and
            // mirrors the shift in right-to-left ones.
            placeable.placeRelative(horizontalOffset, 0)
        }
    }
}
